/*
 * Runs an AsyncTask whose background step returns null unless a subclass overrides doInBackground.
 * onPostExecute runs on the main thread and passes the result to the optional TaskDoneListener
 * given in the constructor.
 */
package com.fentenor.qingzhu.base.task;

import android.content.Context;
import android.os.AsyncTask;

/**
 * 异步基础类
 * 子类只需要实现 doInBackground 方法.
 */
public class ZpBaseTask extends AsyncTask {
    protected ZpBaseTask.TaskDoneListener taskDoneListener;
    protected Context context;


    public ZpBaseTask(Context context, ZpBaseTask.TaskDoneListener taskDoneListener){
        this.taskDoneListener=taskDoneListener;
        this.context=context;
    }


    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

  @Override
  protected void onPostExecute(Object o) {
    super.onPostExecute(o);
    if (taskDoneListener != null) taskDoneListener.taskDonListen(o);// 执行结束之后回调接口并将结果返回

  }

    @Override
    protected Object doInBackground(Object... object) {
      return null;
    }

    /**
     * Receives exactly what doInBackground returned, which may be null.
     */
    public interface TaskDoneListener {
        public void taskDonListen(Object o);
    }


}
