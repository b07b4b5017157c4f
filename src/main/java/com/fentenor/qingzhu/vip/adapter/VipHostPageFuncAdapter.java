package com.fentenor.qingzhu.vip.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.fentenor.qingzhu.vip.view.fragment.FragmentVipFunc;

import java.util.ArrayList;
import java.util.List;

public class VipHostPageFuncAdapter extends FragmentPagerAdapter {
    private int lastNum;
    private int pageNum;
    List<Fragment> list = new ArrayList<>();
    private int max = 8;
    public  VipHostPageFuncAdapter(FragmentManager fragmentManager, int PageNum , int lastNum){
        super(fragmentManager);
        this.pageNum = PageNum;
        this.lastNum = lastNum;
    }


    /**
     * With several pages, fragments are cached in list, each stored at the index of its position
     * (unfilled positions hold null). Every page holds max items except the last, which holds
     * lastNum. A single page is built fresh each time.
     */
    @Override
    public Fragment getItem(int position) {
        Fragment fragmentVipFunc;
        if(pageNum == 1){
            fragmentVipFunc = new FragmentVipFunc(lastNum);
        }else{
            if(position<=list.size()-1 && list.get(position)!=null){
                //生成重复时
                fragmentVipFunc = list.get(position);
            }else {
                //生成未有时
                while(list.size()<=position){
                    list.add(null);
                }
                if(position == (pageNum-1)){
                    fragmentVipFunc = new FragmentVipFunc(lastNum);
                }else{
                    fragmentVipFunc = new FragmentVipFunc(max);
                }
                list.set(position, fragmentVipFunc);

            }
        }
        return fragmentVipFunc;
    }

    @Override
    public int getCount() {
        return pageNum;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Only the first three positions have titles; the rest get an empty string.
        switch(position){
            case 0 :
                return "推荐";
            case 1:
                return "动态";
            case 2:
                return "关注";
            default:
                return "";
        }
    }
}
