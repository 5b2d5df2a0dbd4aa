/*
 * Holds one image waiting to be saved: its bytes, the target file name and the Flutter result that
 * must be answered once the save finishes or fails. It only carries data, with value-style equals,
 * hashCode and toString.
 */
package com.cyronor.libs.channel;

import io.flutter.plugin.common.MethodChannel;

import java.util.Arrays;
import java.util.Objects;

/**
 * 待保存的图片信息。
 *
 * <p>参数：</p>
 * <ul>
 *   <li>bytes - 图片数据。</li>
 *   <li>fileName - 目标文件名。</li>
 *   <li>result - Flutter MethodCall 结果回调。</li>
 * </ul>
 *
 * <p>返回值：</p>
 * <ul>
 *   <li>该结构体仅保存参数，无方法返回值。</li>
 * </ul>
 */
public final class PendingImageSave {
    /**
     * Not copied, so the holder shares the array with whoever built this object.
     */
    public final byte[] bytes;
    public final String fileName;
    public final MethodChannel.Result result;

    public PendingImageSave(byte[] bytes, String fileName, MethodChannel.Result result) {
        this.bytes = bytes;
        this.fileName = fileName;
        this.result = result;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof PendingImageSave)) {
            return false;
        }
        PendingImageSave other = (PendingImageSave) o;
        // Objects.equals on arrays compares references, so two saves with equal content in
        // separate arrays are not equal.
        if (!Objects.equals(bytes, other.bytes)) {
            return false;
        }
        if (!Objects.equals(fileName, other.fileName)) {
            return false;
        }
        return Objects.equals(result, other.result);
    }

    @Override
    public final int hashCode() {
        // Arrays.hashCode hashes the array content, so objects that are equal by the reference
        // check above always get the same hash.
        int hash = (Arrays.hashCode(bytes) * 31 + fileName.hashCode()) * 31;
        return result.hashCode() + hash;
    }

    @Override
    public final String toString() {
        // Arrays.toString writes out every byte, so the text grows with the image size.
        return "PendingImageSave(bytes=" + Arrays.toString(bytes) + ", fileName=" + fileName
                + ", result=" + result + ")";
    }
}
