/*
 * Declares one callback that receives a measured width and height.
 */
package imagetarget;

/**
 * 图片大小回调接口，使用该接口可以获悉图片的大小
 */
public interface SizeCallback {

    void onSizeReady(int width, int height);
}
