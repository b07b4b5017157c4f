/*
 * Shows a user profile screen with two horizontal image rows, height, weight, emotional status and
 * region text, and three tappable areas. afterBindView builds the adapters and layout managers,
 * asks UserDocFragmentPresenter for both image lists, then wires the clicks. The presenter answers
 * through getHuizhangList and getHuiVisiterList, which push each list into its own adapter.
 * setUserData is called from outside with a BaseData and only writes text views, so the views must
 * be bound before it runs.
 */
package com.fentenor.qingzhu.user.view.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.fentenor.qingzhu.R;
import com.fentenor.qingzhu.WebActivity;
import com.fentenor.qingzhu.base.BaseFragment;
import com.fentenor.qingzhu.base.module.BaseData;
import com.fentenor.qingzhu.user.adapter.ImageCircleAdapter;
import com.fentenor.qingzhu.user.presenter.IUserDocFragmentContract;
import com.fentenor.qingzhu.user.presenter.UserDocFragmentPresenter;
import com.fentenor.qingzhu.user.view.PicContainsActivity;
import com.jalvino.utils.annotation.LayoutInject;
import com.jalvino.utils.proxy.ClickProxy;

import java.util.List;

@LayoutInject(getLayout = R.layout.fragment_user_doc)
public class UserDocFragment extends BaseFragment implements IUserDocFragmentContract.Iview {
    /**
     * Built in the field initializer with this fragment as its view, so it exists before
     * afterBindView sends the first requests.
     */
    UserDocFragmentPresenter userDocFragmentPresenter = new UserDocFragmentPresenter(this);
    @BindView(R.id.recycl_huizhang)
    RecyclerView recycl_huizhang;
    @BindView(R.id.recyl_visit_users)
    RecyclerView recyl_visit_users;
    @BindView(R.id.lin_set_pics)
    LinearLayout lin_set_pics;

    @BindView(R.id.tv_go_meili_says)
    TextView tv_go_meili_says;

    @BindView(R.id.tv_height)
    TextView tv_height;

    @BindView(R.id.tv_weight)
    TextView tv_weight;

    @BindView(R.id.tv_feel)
    TextView tv_feel;

    @BindView(R.id.tv_city)
    TextView tv_city;

    @BindView(R.id.lin_show_paihang)
    LinearLayout lin_show_paihang;

    ImageCircleAdapter imageCircleAdapter_huizhang;
    ImageCircleAdapter imageCircleAdapter_visitusers;

    /**
     * Order matters here: setdata must create both adapters before any presenter reply arrives,
     * because the two list callbacks write straight into them.
     */
    @Override
    public void afterBindView() {
        setdata();
        setListener();
    }

    private void setdata() {
        imageCircleAdapter_huizhang = new ImageCircleAdapter(10);
        imageCircleAdapter_visitusers = new ImageCircleAdapter(40);
        recycl_huizhang.setLayoutManager(getLiner());
        recyl_visit_users.setLayoutManager(getLiner());
        recycl_huizhang.setAdapter(imageCircleAdapter_huizhang);
        recyl_visit_users.setAdapter(imageCircleAdapter_visitusers);
        // Sent only after both adapters are set; a reply through getHuiVisiterList or
        // getHuizhangList before that point would hit a null adapter.
        userDocFragmentPresenter.getHuiVisiterList();
        userDocFragmentPresenter.getHuizhangList();
    }

    /**
     * Returns a new horizontal LinearLayoutManager on each call. A RecyclerView rejects a layout
     * manager that is already attached to another one, so the two rows cannot share one instance.
     */
    private LinearLayoutManager getLiner() {
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(RecyclerView.HORIZONTAL);
        return manager;
    }

    void setListener() {
        lin_show_paihang.setOnClickListener(new ClickProxy(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        }));
        lin_set_pics.setOnClickListener(new ClickProxy(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), PicContainsActivity.class);
                startActivity(intent);
            }
        }));
        tv_go_meili_says.setOnClickListener(new ClickProxy(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens WebActivity and passes the page title and address as the web_title and
                // web_url extras.
                Intent intent = new Intent(getActivity(), WebActivity.class);
                intent.putExtra("web_title", "魅力值说明");
                intent.putExtra("web_url", "http://app.example/fuwu.html");
                startActivity(intent);

            }
        }));

    }


    /**
     * Presenter callback that hands the list to imageCircleAdapter_huizhang. It relies on setdata
     * having created that adapter first.
     */
    @Override
    public void getHuizhangList(List<String> list) {
        imageCircleAdapter_huizhang.setData(list);
    }

    @Override
    public void getHuiVisiterList(List<String> list) {
        imageCircleAdapter_visitusers.setData(list);

    }

    /**
     * getShape() must hold a '/', with the height before it and the weight after it. Only the
     * text after the first '-' of getCity() is shown: "A-B-C" shows "B", "B" shows "B". split
     * drops trailing empty parts, so "170/" gives one element and arr[1] throws
     * ArrayIndexOutOfBoundsException. A null shape or city throws NullPointerException.
     */
    public void setUserData(BaseData data) {
        String[] arr = data.getShape().split("/");
        tv_height.setText("身高:" + arr[0]);
        tv_weight.setText("体重:" + arr[1]);
        tv_feel.setText("感情:" + data.getEmotional());
        String[] arr2 = data.getCity().split("-");
        tv_city.setText("地区:" + (arr2.length > 1 ? arr2[1] : data.getCity()));
    }
}
