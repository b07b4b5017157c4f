/*
 * Uploads one local image to Alibaba Cloud OSS with temporary STS credentials from BaseData and
 * reports the outcome to a Handler. uploadOss resolves the endpoint, sets the shared
 * Constant.URL_HEAD_IMG prefix, builds the client and derives a dated object key, then asyncUpLoad
 * starts the put. On success the handler gets a message with what 90 and the public URL as obj, on
 * failure what 91. The Handler's Looper decides which thread handles these messages.
 */
package com.fentenor.qingzhu.tool;

import com.fentenor.qingzhu.App;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.common.OSSLog;
import com.alibaba.sdk.android.oss.common.auth.OSSFederationToken;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.blankj.utilcode.util.TimeUtils;
import com.fentenor.qingzhu.base.module.BaseData;

import java.text.SimpleDateFormat;
import java.util.Date;

public class UploadImageUtil {

    public static void uploadOss(BaseData baseData, Context context, String img, Handler handler){

        String endpoint = App.getInstance().getSetting(App.KEY_OSS_ENDPOINT, "https://oss-cn-"+baseData.getOssArea()+".aliyuncs.com");
        String bucketName=baseData.getBuketName();
        Constant.URL_HEAD_IMG=endpoint.contains(".aliyuncs.com")?"https://"+bucketName+".oss-cn-"+baseData.getOssArea()+".aliyuncs.com":endpoint+"/"+bucketName;

        // Uses the key id, secret and security token held in BaseData; the override only returns
        // the parent's token.
        OSSStsTokenCredentialProvider credentialProvider = new OSSStsTokenCredentialProvider(
                baseData.getAccessKeyId() ,
                baseData.getAccessKeySecret() ,
                baseData.getSecurityToken() ){
            @Override
            public OSSFederationToken getFederationToken() {
                return super.getFederationToken();
            }
        };

        // 5*60*1000 ms is 300000 ms, so both timeouts are five minutes.
        ClientConfiguration conf = new ClientConfiguration();
        conf.setConnectionTimeout(5*60*1000); // 连接超时
        conf.setSocketTimeout(5*60*1000); // socket超时
        conf.setMaxConcurrentRequest(5); // 最大并发请求数
        conf.setMaxErrorRetry(2); // 失败后最大重试次数

        OSSLog.enableLog();
        OSSClient oss = new OSSClient(context, endpoint, credentialProvider, conf);
        // The date folder is formatted in the device's default time zone.
        SimpleDateFormat format=new SimpleDateFormat("yyyy-MM-dd");

        String date= TimeUtils.date2String(new Date(),format);


        String path=img;

        // The object key is "date/MD5 of file name.extension", e.g. /sdcard/a/photo.jpg becomes
        // <yyyy-MM-dd>/<md5 of "photo">.jpg. A name with no "." after its last "/" is taken
        // whole, with no extension.
        int dot=path.lastIndexOf(".")>path.lastIndexOf("/")?path.lastIndexOf("."):path.length();
        String name=path.substring(path.lastIndexOf("/")+1,dot);
        // Math.min keeps the start inside the string when there is no extension: for
        // "/sdcard/a/photo" dot is 15, the length, so the start is min(16, 15) = 15 and exname is
        // "".
        String exname=path.substring(Math.min(dot+1,path.length()));

        // An empty extension adds no trailing dot to the key.
        asyncUpLoad(date+"/"+FileUtils.MD51(name) +(exname.isEmpty()?"":"."+exname),path,oss,bucketName,handler);

    }

    /**
     * The parameter named bucket is the object key and bucketName the bucket. An empty key, an
     * empty path or a null client returns at once, and the handler then gets no message at all.
     */
    public static void asyncUpLoad(String bucket, String filePath, OSSClient oss, String bucketName, Handler handler) {

        if (TextUtils.isEmpty(bucket) || TextUtils.isEmpty(filePath)
                || oss == null) {
            return;
        } else {

            PutObjectRequest requestput = new PutObjectRequest(bucketName, bucket, filePath);
            requestput.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
                @Override
                public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
                    Log.d("PutObject", "currentSize: " + currentSize + " totalSize: " + totalSize);
                }
            });

            oss.asyncPutObject(requestput, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                @Override
                public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                    // The public URL is the shared prefix, a '/', and the object key.
                    String url=Constant.URL_HEAD_IMG+"/"+bucket;
                    Message message=new Message();
                    message.what=90;
                    message.obj=url;
                    handler.sendMessage(message);
                }

                // Failure is logged, and the handler gets a message with what == 91, so the
                // caller can stop waiting.
                @Override
                public void onFailure(PutObjectRequest request,
                                      ClientException clientExcepion,
                                      ServiceException serviceException) {
                    handler.sendEmptyMessage(91);
                    // 请求异常
                    if (clientExcepion != null) {
                        // 本地异常如网络异常等
                        clientExcepion.printStackTrace();
                    }
                    // Service errors log the OSS error code, request id, host id and raw response
                    // separately.
                    if (serviceException != null) {
                        // 服务异常
                        Log.e("ErrorCode", serviceException.getErrorCode());
                        Log.e("RequestId", serviceException.getRequestId());
                        Log.e("HostId", serviceException.getHostId());
                        Log.e("RawMessage", serviceException.getRawMessage());
                    }
                }

            });
        }
    }
}
