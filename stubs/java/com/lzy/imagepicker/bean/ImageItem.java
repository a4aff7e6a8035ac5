// Stand-in for com.lzy.imagepicker.bean.ImageItem (ImagePicker library, not on Maven Central): one picked image.
package com.lzy.imagepicker.bean;

import java.io.Serializable;

public class ImageItem implements Serializable {

    public String path;       //图片的路径
    public long addTime;      //图片的创建时间

    /** 图片的路径和创建时间相同就认为是同一张图片 */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ImageItem)) return false;
        ImageItem item = (ImageItem) o;
        return addTime == item.addTime && (path == null ? item.path == null : path.equalsIgnoreCase(item.path));
    }

    @Override
    public int hashCode() {
        return path == null ? 0 : path.toLowerCase().hashCode();
    }
}
