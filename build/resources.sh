#!/bin/bash
# Build step of pom.xml (initialize phase): the AARs' classes and R.java + the resource apk from Debian's aapt.
# Argument: the build directory.
set -e
export UNZIP_DISABLE_ZIPBOMB_DETECTION=TRUE
cd "$(dirname "$0")/.."
BUILD_DIR="$1"
mkdir -p $BUILD_DIR/classes $BUILD_DIR/aar $BUILD_DIR/generated-sources/r
RES=(); PKGS=()
for aar in $BUILD_DIR/aars/*.aar; do
  name=$(basename "$aar" .aar); dir=$BUILD_DIR/aar/$name
  if [ ! -d "$dir" ]; then
    unzip -qo "$aar" -d "$dir"
    [ -f "$dir/classes.jar" ] && unzip -qo "$dir/classes.jar" -d $BUILD_DIR/classes
    for j in "$dir"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d $BUILD_DIR/classes; done
    # aapt1 rejects <id name="x"/>
    [ -d "$dir/res" ] && find "$dir/res" -name '*.xml' -path '*values*' -exec sed -i -E 's#<id name="([^"]+)"\s*/>#<item name="\1" type="id"/>#g' {} +
  fi
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    RES+=(-S "$dir/res")
    PKGS+=($(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1))
  fi
done
EXTRA=$(IFS=:; echo "${PKGS[*]}")
FRAMEWORK_APK=$BUILD_DIR/framework-res.apk
if [ ! -f $FRAMEWORK_APK ]; then
  rm -rf $BUILD_DIR/fw && mkdir -p $BUILD_DIR/fw && unzip -qo $BUILD_DIR/plugins/android-all-14.jar AndroidManifest.xml resources.arsc -d $BUILD_DIR/fw
  (cd $BUILD_DIR/fw && jar --create --no-manifest -0 --file ../framework-res.apk AndroidManifest.xml resources.arsc)
fi
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${RES[@]}" \
  -I $FRAMEWORK_APK -J $BUILD_DIR/generated-sources/r \
  ${EXTRA:+--extra-packages $EXTRA} -F $BUILD_DIR/resources.ap_
