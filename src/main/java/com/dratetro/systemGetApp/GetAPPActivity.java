/*
 * Lists which of three fixed apps are installed, as a horizontal strip, and shares the file path
 * from the "m_fileName" extra with the one tapped, via ACTION_SEND. onCreate reads the extra and
 * fills appList from PackageManager. It then wraps the list in HorizontalScrollViewAdapter and
 * hands that to MyHorizontalScrollView. The click listener looks the AppInfo up by position and
 * picks a share method by package name.
 */
package com.dratetro.systemGetApp;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.quaralia.frame_zjoa.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 调用第三方应用显示列表
 */
public class GetAPPActivity extends Activity
{
    private MyHorizontalScrollView mHorizontalScrollView;
    private HorizontalScrollViewAdapter mAdapter;
    /**
     * Filled only by appInfo and shared by reference with the adapter.
     */
    private ArrayList<AppInfo> appList=new ArrayList<AppInfo>();
    private String m_fileName;
    /**
     * Only these three package names are listed, and each has its own share method.
     */
    private String qqPackageName="com.tencent.mobileqq";
    private String emailPackageName="com.android.email";
    private String weiXiPackageName="com.tencent.mm";
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //初始化布局文件
        setContentView(R.layout.azt_app_show_list);
        //获取附件文件路径
        this.m_fileName = getIntent().getStringExtra("m_fileName");//附件路径
        //列出已安装应用
        appInfo();

        mHorizontalScrollView = (MyHorizontalScrollView) findViewById(R.id.id_horizontalScrollView);

        // The adapter holds the same list object, so appInfo must already have filled it before
        // initDatas.
        mAdapter = new HorizontalScrollViewAdapter(this,appList);

        // 添加监听mHorizontalScrollView当前选中图片的监听
        mHorizontalScrollView
                .setCurrentImageChangeListener(new MyHorizontalScrollView.CurrentImageChangeListener() {
                    @Override
                    public void onCurrentImgChanged(int position,
                                                    View viewIndicator) {
                    }
                });

        // 添加点击图片的监听
        mHorizontalScrollView.setOnItemClickListener(new MyHorizontalScrollView.OnItemClickListener() {
            @Override
            public void onClick(View view, int position) {
                // Positions index appList in the order appInfo added the entries.
                AppInfo app=(AppInfo) mAdapter.getItem(position);
                if(emailPackageName.equals(app.packageName))
                {
                    startEmail(app.packageName);
                }else if(qqPackageName.equals(app.packageName))
                {
                    startQQ(app.packageName);
                }else if(weiXiPackageName.equals(app.packageName))
                {
                    startWeiXin(app.packageName);
                }
            }
        });

        mHorizontalScrollView.initDatas(mAdapter);
    }

    private void startWeiXin(String packagePath) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setPackage(packagePath);
        intent.setType("application/pdf");
        Uri u = Uri.parse("file://"+m_fileName);
        intent.putExtra(Intent.EXTRA_STREAM, u);
        startActivity(intent);
    }

    private void startQQ(String packagePath) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setPackage(packagePath);
        intent.setType("application/pdf");
        Uri u = Uri.parse("file://"+m_fileName);
        intent.putExtra(Intent.EXTRA_STREAM, u);
        startActivity(intent);
    }

    /**
     * The MIME type comes from the file name suffix: "a.gz" gives application/x-gzip, "a.txt"
     * gives text/plain, and anything else gives application/pdf.
     */
    private void startEmail(String packagePath) {
        File file;
        file = new File(m_fileName);
        Intent i = new Intent(android.content.Intent.ACTION_SEND);
        i.setPackage(packagePath);  // 可获得特定包名的分享， 命名当前包的包名即可获得当前包的分享应用
        i.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file));
        if (file.getName().endsWith(".gz")) {
            i.setType("application/x-gzip"); //压缩文件
        } else if (file.getName().endsWith(".txt")) {
            i.setType("text/plain"); // 纯文本
        } else {
            i.setType("application/pdf");
        }
        startActivity(i);
    }


    /**
     * Visits every installed package and loads its label and icon before filtering, keeping only
     * the three names. Calling it again would append duplicates.
     */
    public void appInfo()
    {
        // 获取系统中安装的所有软件信息
        PackageManager pm = getPackageManager();
        List<PackageInfo> packageInfo = pm.getInstalledPackages(0);
        for (int i = 0; i < packageInfo.size(); i++) {
            PackageInfo pi = packageInfo.get(i);
            AppInfo appInfo=new AppInfo();
            appInfo.appName=pi.applicationInfo.loadLabel(pm)
                    .toString();
            appInfo.packageName=pi.packageName;
            appInfo.versionName=pi.versionName;
            appInfo.versionCode=pi.versionCode;
            appInfo.appIcon=pi.applicationInfo.loadIcon(pm);
            if(emailPackageName.equals(appInfo.packageName)||qqPackageName.equals(appInfo.packageName)||weiXiPackageName.equals(appInfo.packageName))
            {
                appList.add(appInfo);
            }
        }
    }
}
