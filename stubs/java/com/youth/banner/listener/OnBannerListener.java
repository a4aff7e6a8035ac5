// Stand-in for com.youth.banner.listener.OnBannerListener (youth Banner library, not on Maven Central):
// a tap on a page, with the position of its image in the list given to Banner.setImages.
package com.youth.banner.listener;

public interface OnBannerListener {

    void OnBannerClick(int position);
}
