#!/bin/bash
# Build step of pom.xml (initialize phase): the AARs' classes and R.java + the resource apk from Debian's aapt.
# Argument: the build directory.
set -e
export UNZIP_DISABLE_ZIPBOMB_DETECTION=TRUE
cd "$(dirname "$0")/.."
T="$1"
mkdir -p $T/classes $T/aar $T/generated-sources/r
RES=(); PKGS=()
for aar in $T/aars/*.aar; do
  name=$(basename "$aar" .aar); dir=$T/aar/$name
  if [ ! -d "$dir" ]; then
    unzip -qo "$aar" -d "$dir"
    [ -f "$dir/classes.jar" ] && unzip -qo "$dir/classes.jar" -d $T/classes
    for j in "$dir"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d $T/classes; done
    # aapt1 rejects <id name="x"/>
    [ -d "$dir/res" ] && find "$dir/res" -name '*.xml' -path '*values*' -exec sed -i -E 's#<id name="([^"]+)"\s*/>#<item name="\1" type="id"/>#g' {} +
  fi
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    RES+=(-S "$dir/res")
    PKGS+=($(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1))
  fi
done
EXTRA=$(IFS=:; echo "${PKGS[*]}")
FW=$T/framework-res.apk
if [ ! -f $FW ]; then
  rm -rf $T/fw && mkdir -p $T/fw && unzip -qo $T/plugins/android-all-14.jar AndroidManifest.xml resources.arsc -d $T/fw
  (cd $T/fw && jar --create --no-manifest -0 --file ../framework-res.apk AndroidManifest.xml resources.arsc)
fi
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${RES[@]}" \
  -I $FW -J $T/generated-sources/r \
  ${EXTRA:+--extra-packages $EXTRA} -F $T/resources.ap_
