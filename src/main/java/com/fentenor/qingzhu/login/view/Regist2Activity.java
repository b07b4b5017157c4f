/*
 * Collects a second registration step (nickname, height and weight, city, birth date and an
 * optional head image) and passes it on to FillGenderActivity as one comma-joined string. Choosing
 * a head image runs in a chain: the photo click checks permission or asks for it with code 207,
 * the album pick returns to onActivityResult, and that stores the local path and asks the
 * presenter for STS credentials. The presenter then calls back getUploadToken, which sets up the
 * OSS client, builds a dated, hashed object name into fileName and starts an async upload.
 * fileName is the shared state the finish button reads to pick the head URL. The popups are built
 * in afterBindView before any listener is attached, because the click handlers use them.
 */
package com.fentenor.qingzhu.login.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;

import butterknife.BindView;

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
import com.fentenor.qingzhu.App;
import com.fentenor.qingzhu.R;
import com.fentenor.qingzhu.base.BaseActivityFullScreen;
import com.fentenor.qingzhu.base.module.BaseData;
import com.fentenor.qingzhu.base.pop.ShowSelecCityPopuWindow;
import com.fentenor.qingzhu.login.presentor.IRegist2Contract;
import com.fentenor.qingzhu.login.presentor.Regist2Presenter;
import com.fentenor.qingzhu.tool.Constant;
import com.fentenor.qingzhu.tool.DataUtil;
import com.fentenor.qingzhu.tool.FileUtils;
import com.fentenor.qingzhu.tool.ImageUtils;
import com.fentenor.qingzhu.user.view.popview.ShowBirthPopuWindow;
import com.fentenor.qingzhu.user.view.popview.ShowSelectHeightWeightPopuWindow;
import com.jalvino.utils.annotation.LayoutInject;
import com.jalvino.utils.image.ImageLoader;
import com.jalvino.utils.proxy.ClickProxy;
import com.jalvino.utils.view.Toasts;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

//补充注册2 界面

@LayoutInject(getLayout = R.layout.activity_regist2)
public class Regist2Activity extends BaseActivityFullScreen implements IRegist2Contract.Iview {
  @BindView(R.id.tv_over)
  TextView tv_over;//完成
  @BindView(R.id.tv_show_city)
  TextView tv_show_city;//城市
  @BindView(R.id.tv_show_age)
  TextView tv_show_age;//出生年月
  @BindView(R.id.tv_show_personweight)
  TextView tv_show_personweight;
  @BindView(R.id.view_meng)
  View view_meng;
  @BindView(R.id.lin_show_selectcity)
  LinearLayout lin_show_selectcity;
  @BindView(R.id.lin_select_age)
  LinearLayout lin_select_age;
  @BindView(R.id.img_person_photo)
  ImageView img_person_photo;
  @BindView(R.id.edit_nickname)
  EditText edit_nickname;
  @BindView(R.id.lin_select_height_weight)
  LinearLayout lin_select_height_weight;


  //阿里云相关
  String endpoint = "https://oss-cn-shanghai.aliyuncs.com";
  /**
   * endpoint and bucket are only starting values; getUploadToken replaces both with the setting
   * and the server reply before any upload is made.
   */
  String bucket="example-bucket";
  /**
   * oss stays null until getUploadToken runs, and asyncUpLoad returns without uploading while it
   * is null.
   */
  OSSClient oss;

  ShowSelectHeightWeightPopuWindow showSelectHeightWeightPopuWindow;
  ShowBirthPopuWindow showBirthPopuWindow;
  ShowSelecCityPopuWindow showSelecCityPopuWindow;

  /**
   * The presenter gets this activity as its view and reports back through getUploadToken.
   */
  Regist2Presenter regist2Presenter = new Regist2Presenter(this);



  /**
   * Matched in onActivityResult to tell an album pick apart from other results.
   */
  static final int ALBUM_REQUEST_CODE = 11; // 相册选图标记
  static final int CROP_SMALL_PICTURE = 12;


  /**
   * 第一步保存选择图片的文件名字
   **/
  String fileName;


  private Uri mCutUri;
  private File imgFile;
  private Uri imgUri;
  /**
   * Set from the album pick before the presenter is asked for a token, so getUploadToken can read
   * it to name and upload the file.
   */
  private String mLocalHeaderPath;

  /**
   * The what code of the Message that the upload success callback sends to handler.
   */
  final int STATUS_SUCCESS = 1;


  /**
   * Starts this screen from any Context.
   */
  public static void startlocation(Context mContext){
    mContext.startActivity(new Intent(mContext,Regist2Activity.class));
  }

  /**
   * Built only once; the popup is given tv_show_personweight to write its choice into and opens at
   * 160cm and 50kg.
   */
  void initHeightWightPop(){
    if(showSelectHeightWeightPopuWindow ==null){
     showSelectHeightWeightPopuWindow = new ShowSelectHeightWeightPopuWindow(this,getLayoutInflater(), DataUtil.getHeights(),DataUtil.getWeights(),tv_show_personweight);
      showSelectHeightWeightPopuWindow.setLeftDeFautByString("160cm");
      showSelectHeightWeightPopuWindow.setRightDeFautByString("50kg");
      showSelectHeightWeightPopuWindow.viewmeng =view_meng;
    }
   
  }
  
  /**
   * Built only once; the callback takes the three chosen list entries by index and joins them with
   * no separator to make the birth date label.
   */
  void initBirthPop(){
    if(showBirthPopuWindow==null){
      final List<String> months = DataUtil.getMonth();
      final List<String> years = DataUtil.getYears();
      final List<String> days = DataUtil.getDays();
      showBirthPopuWindow = new ShowBirthPopuWindow(this,getLayoutInflater(), years,months,days);
      showBirthPopuWindow.viewmeng=view_meng;
      showBirthPopuWindow.setDefaultValue("1992","12","23");
      showBirthPopuWindow.setDoforchoose(new ShowBirthPopuWindow.Doforchoose() {
        @Override
        public void dosomesth(int yearindex, int monthindex, int dayindex) {
          tv_show_age.setText(years.get(yearindex)+months.get(monthindex)+days.get(dayindex));
        }
      });
    }
  }

  /**
   * Returns null, so no back icon view is given to the base activity.
   */
  @Override
  protected ImageView initIcBack() {
    return null;
  }

  /**
   * The popups must exist before setOnClickListener runs, because the click handlers call
   * showFromBottom on them without a null check.
   */
  @Override
  public void afterBindView() {
    initHeightWightPop();
    initBirthPop();
    initSelectCity();
    setOnClickListener();
    finishOtherActivities();
  }


  /**
   * Checks run in a fixed order and only the first empty field is reported; trim makes a field of
   * spaces count as empty. For example, a nickname of "  " with no city shows only the nickname
   * toast and returns false.
   */
  boolean checkInput(){
    boolean result  =true;
    //判断输入项，只提示第一个未填写的项
    if(edit_nickname.getText().toString().trim().length()==0){
     Toasts.show("请填写昵称");
     result=false;
    }else if(tv_show_personweight.getText().toString().trim().length()==0){
      Toasts.show("请选择身高体重");
     result=false;
    }else if(tv_show_city.getText().toString().trim().length()==0){
      Toasts.show("请选择城市地区");
      result=false;
    }else if(tv_show_age.getText().toString().trim().length()==0){
      Toasts.show("请选择出生日期");
      result=false;
    }

    return  result;
  }
  /**
   * Opens any image picker for a result; an exception here is caught and ignored, so the click
   * then does nothing.
   */
  private  void  uploadUserhead(){
    //相册上传头像
    try {
      Intent intent = new Intent(Intent.ACTION_PICK);
      intent.setType("image/*");
      startActivityForResult(intent, ALBUM_REQUEST_CODE);
    }catch (Exception e){
    }
  }

  /**
   * For code 207 it counts results equal to 0 (PERMISSION_GRANTED) and opens the picker once the
   * count reaches permissions_uploadImages.length. With two permissions both granted, gp becomes 2
   * at i=1 and the picker opens; a single denial keeps the count short.
   */
  @Override
  public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    switch (requestCode){
      case 207:
        int gp = 0;

        for (int i = 0 ;i<permissions.length;i++){
          if(grantResults[i]== 0) gp = gp+1;
          if(gp == permissions_uploadImages.length){
            uploadUserhead();
          }
        }
        break;
    }
  }

  private  void setOnClickListener(){

    // The height and weight popup opens at the bottom, anchored to its own row.
    lin_select_height_weight.setOnClickListener(new ClickProxy(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        showSelectHeightWeightPopuWindow.showFromBottom(lin_select_height_weight);
      }
    }));


    lin_select_age.setOnClickListener(new ClickProxy(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        showBirthPopuWindow.showFromBottom(lin_select_height_weight);
      }
    }));

    //修改头像
    img_person_photo.setOnClickListener(new ClickProxy(new View.OnClickListener() {
      @Override
      public void onClick(View v) {

        //权限检查
        if(checkPermission()){
          // The permission is already held, so the album opens at once.
          uploadUserhead();
        }else{
          // Uses request code 207, which onRequestPermissionsResult matches before it opens the
          // picker.
          ActivityCompat.requestPermissions(mContext, permissions_uploadImages,207);
        }
      }
    }));



    // Passes six comma-joined fields in fixed order: user id, head URL, nickname, city, birth
    // date, height/weight. A comma typed into the nickname goes as a full-width "，", so it adds
    // no field.
    tv_over.setOnClickListener(new ClickProxy(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Nothing is sent on until checkInput passes; its toast already tells the user what is
        // missing.
        if(checkInput()){
          Intent intent = new Intent(Regist2Activity.this, FillGenderActivity.class);

          String intentdatastring ;
          // fileName stays null until getUploadToken runs, and goes back to null when the upload
          // fails. It is set before the upload starts, so the else branch is taken while the
          // upload is still running.
          if(fileName==null){
            intentdatastring =Constant.baseData.getUserid()+","+"https://example-bucket.oss.example/userlogo/a/default_userhead.jpg"
              +","+edit_nickname.getText().toString().replace(",","，")+","+tv_show_city.getText().toString()+","+
              tv_show_age.getText().toString()+","+tv_show_personweight.getText().toString();

          }else{
            // The head URL is the base that getUploadToken put in Constant.URL_HEAD_IMG plus the
            // object name, in the form yyyy-MM-dd/<hash>.<ext>.
            intentdatastring =Constant.baseData.getUserid()+","+Constant.URL_HEAD_IMG+"/"+fileName
              +","+edit_nickname.getText().toString().replace(",","，")+","+tv_show_city.getText().toString()+","+
              tv_show_age.getText().toString()+","+tv_show_personweight.getText().toString();

          }

          // The whole record travels as one string extra under the key "intentdatastring".
          intent.putExtra("intentdatastring",intentdatastring);
          startActivity(intent);
        }
      }
    }));

    lin_show_selectcity.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        showSelecCityPopuWindow.showFromBottom(lin_show_selectcity);
      }
    });



  }

  /**
   * Built only once; the popup writes the chosen region into tv_show_city and starts from the
   * default region string given here.
   */
  void initSelectCity(){

      if(showSelecCityPopuWindow==null){
    showSelecCityPopuWindow = new ShowSelecCityPopuWindow(this,getLayoutInflater(),tv_show_city,"湖北省-武汉市-江汉区");
        showSelecCityPopuWindow.viewmeng =view_meng;
      }
  }







  /**
   * Any result other than RESULT_OK is dropped, so a cancelled pick keeps the old image and the
   * old fileName.
   */
  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    if (resultCode != RESULT_OK) return;
    switch (requestCode) {
      case ALBUM_REQUEST_CODE:
        // 相册修改头像的操作
        if (data != null) {
          // ImageUtils turns the content URI into a file path. The upload needs a real path,
          // because asyncUpLoad gives the path to PutObjectRequest.
          String pickPath = ImageUtils.getRealPathFromURI(this,data.getData());
          mLocalHeaderPath = pickPath;
          //调整本地头像显示
          ImageLoader.load(img_person_photo,pickPath,R.mipmap.ic_default_header);
          // 上传图片到服务器
          regist2Presenter.getOssStsToken();
        }
        break;

      default:
        break;
    }

  }
  private void cropPhoto(Uri uri, boolean fromImgFile) {
    if (uri == null) {
      return;
    }
    try {
      Intent intent = new Intent("com.android.camera.action.CROP");
      intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
      intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
      intent.setDataAndType(uri, "image/*");
      intent.putExtra("scale", true);
      intent.putExtra("aspectX", 1);
      intent.putExtra("aspectY", 1);
      intent.putExtra("outputX", 200);
      intent.putExtra("outputY", 200);
      intent.putExtra("noFaceDetection", true);
      intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
      intent.putExtra("return-data", false);
      if (fromImgFile) {
        mCutUri = Uri.fromFile(imgFile);
      } else {
        mCutUri = FileUtils.getUri(FileUtils.IMAGE_CROP_PATH);
      }
      intent.putExtra(MediaStore.EXTRA_OUTPUT, mCutUri);
      Intent scanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
      scanIntent.setData(uri);
      sendBroadcast(scanIntent);
      startActivityForResult(intent, CROP_SMALL_PICTURE);
    } catch (Exception e) {
    }
  }

  /**
   * Runs once the presenter has fetched STS credentials. Endpoint, bucket and the shared
   * Constant.URL_HEAD_IMG follow the OSS endpoint setting, else the region and bucket from the server.
   */
  @Override
  public void getUploadToken(BaseData baseData) {

    // When the endpoint setting is absent, the default host is built from the region the server
    // returns.
    this.endpoint=App.getInstance().getSetting(App.KEY_OSS_ENDPOINT, "https://oss-cn-"+baseData.getOssArea()+".aliyuncs.com");
    this.bucket = baseData.getBuketName();
    // If the endpoint is on the aliyuncs domain, the head base puts the bucket as a subdomain of
    // the regional host; otherwise the bucket is added as a path after the custom endpoint.
    Constant.URL_HEAD_IMG=endpoint.contains(".aliyuncs.com")?"https://"+baseData.getBuketName()+".oss-cn-"+baseData.getOssArea()+".aliyuncs.com":endpoint+"/"+baseData.getBuketName();
    //初始化
    final OSSStsTokenCredentialProvider credentialProvider =  new OSSStsTokenCredentialProvider(
      baseData.getAccessKeyId(), baseData.getAccessKeySecret(),
      baseData.getSecurityToken()) {
      @Override
      public OSSFederationToken getFederationToken() {
        return super.getFederationToken();
      }
    };

    ClientConfiguration conf = new ClientConfiguration();
    conf.setConnectionTimeout(15 * 1000); // 连接超时15秒
    conf.setSocketTimeout(15 * 1000); // socket超时15秒
    conf.setMaxConcurrentRequest(5); // 最大并发请求数5个
    conf.setMaxErrorRetry(2); // 失败后最大重试次数2次

    OSSLog.enableLog();
    // A new client is made on every token callback and replaces the old one, so each upload uses
    // the latest credentials.
    oss = new OSSClient(this, endpoint, credentialProvider, conf);

    // The current date, as yyyy-MM-dd, becomes the folder part of the object name.
    String datestring=  TimeUtils.date2String(new Date(),new SimpleDateFormat("yyyy-MM-dd"));
    // A name with no '.' after its last '/' is taken whole, with no extension.
    int dot= mLocalHeaderPath.lastIndexOf(".")>mLocalHeaderPath.lastIndexOf("/")?mLocalHeaderPath.lastIndexOf("."):mLocalHeaderPath.length();
    // The base name is the text between the last '/' and dot. For "/p/img.jpg" dot is 6, filename
    // is "img" and type is "jpg"; for "/p.d/img" dot is the length, so filename is "img" and type
    // is "".
    String  filename= mLocalHeaderPath.substring(mLocalHeaderPath.lastIndexOf("/")+1,dot);
    String  type= mLocalHeaderPath.substring(Math.min(dot+1,mLocalHeaderPath.length()));

    // fileName is set here, before the upload starts, which is why the finish button can use it
    // while the upload is still running.
    fileName = datestring+"/";

    filename = FileUtils.MD51(filename);
    // The hashed base name gets the original extension back only when there was one, for example
    // "yyyy-MM-dd/<hash>.jpg".
    fileName+= filename+(type.isEmpty()?"":"."+type);

    asyncUpLoad(fileName,mLocalHeaderPath);

  }


  // start [AsyncUpload]
  public void asyncUpLoad(String objectName, String objectPath) {
    // Returns without a callback when the name or path is empty or no client exists yet.
    if (TextUtils.isEmpty(objectName) || TextUtils.isEmpty(objectPath) || oss == null) {
      return;
    }
    // The object key is the dated name, in the bucket that getUploadToken last set.
    PutObjectRequest put = new PutObjectRequest(bucket, objectName, objectPath);

    // Progress is only logged; no progress is shown on screen.
    put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
      @Override
      public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
        Log.d("PutObject", "currentSize: " + currentSize + " totalSize: " + totalSize);
      }
    });

    // Success is passed on as a Message to handler rather than shown here, so the toast runs on
    // the handler's looper.
    oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
      @Override
      public void onSuccess(PutObjectRequest request, PutObjectResult result) {
          String  URL_HEAD_IMG=Constant.URL_HEAD_IMG+"/"+fileName;
        Message message = new Message();
        message.what = STATUS_SUCCESS;
        handler.sendMessage(message);
      }

      // Failures are logged, and fileName goes back to null, so finishing uses the default head.
      @Override
      public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
        fileName = null;
        // 请求异常
        if (clientException != null) {
          // 本地异常如网络异常等
          clientException.printStackTrace();
        }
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


  /**
   * Gives the presenter this activity as its Context.
   */
  @Override
  public Context getContext() {
    return this;
  }

  /**
   * Created with the activity, so it is tied to the looper of the thread that built the activity.
   * Only STATUS_SUCCESS shows a toast; any other what value is ignored.
   */
  Handler handler = new Handler(){
    @Override
    public void handleMessage(Message msg) {
      super.handleMessage(msg);
      switch (msg.what){
        case STATUS_SUCCESS:
          Toasts.show("上传成功");
          break;
      }

    }
  };
}
