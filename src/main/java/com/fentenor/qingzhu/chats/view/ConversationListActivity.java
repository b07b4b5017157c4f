package com.fentenor.qingzhu.chats.view;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.fentenor.qingzhu.R;

public class ConversationListActivity extends FragmentActivity {

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_conversation);

    // Called after setContentView, so views from the layout already exist.
    setListener();
  }

  void setListener(){

  }
}
