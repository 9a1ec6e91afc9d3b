/*
 * Declares two success callbacks that each deliver a non-null result bean: one typed as
 * RecordInitialBean, the other as FaceHetTestResultBean.
 */
package app.callbacks;

import androidx.annotation.NonNull;

import com.torderio.xiaofu.bean.FaceHetTestResultBean;
import com.torderio.xiaofu.bean.RecordInitialBean;

public interface FaceTestResultListener {

    /**
     * 人脸检测结果V1
     *
     * @param data 人脸数据
     */
    void onFullFaceResultV1RecordSuccess(@NonNull RecordInitialBean data);

    /**
     * 人脸检测结果V2
     *
     * @param data 人脸数据
     */
    void onFullFaceResultV2RecordSuccess(@NonNull FaceHetTestResultBean data);
}
