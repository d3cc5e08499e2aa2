/*
 * Shows the device's image folders as a grid, lets the user pick images or take a new photo, and
 * returns the picks to the caller through setResult. onCreate builds the views, registers with the
 * Dispatcher and store, then reads the caller's extras and sends ACTION_GETLOCALIMAGE. The store
 * answers through onEventMainThread, which loads fileList and builds the grid adapter for folder
 * 0. The static allSelectList holds the current selection: it is seeded from the extras, counted
 * for the done label, grown by a camera shot and returned by finishRequest. A camera shot runs
 * through clickItem, the permission launcher, takeShot, onActivityResult, the media scan and
 * getImageModel, in that order.
 */
package com.brivanex.util.imagelocal.act;

import android.content.Intent;
import android.database.Cursor;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.FileProvider;
import androidx.fragment.app.FragmentActivity;

import com.brivanex.R;
import com.brivanex.androidFlux.dispatcher.Dispatcher;
import com.brivanex.androidFlux.stores.ChooselocalimageStore;
import com.brivanex.util.Loger;
import com.brivanex.util.StringUtils;
import com.brivanex.util.imagelocal.action.ChooselocalimageAction;
import com.brivanex.util.imagelocal.action.ChooselocalimageActionsCreator;
import com.brivanex.util.imagelocal.adapter.LocalFileAdapter;
import com.brivanex.util.imagelocal.adapter.LocalImageAdapter;
import com.brivanex.util.imagelocal.model.ImageModel;
import com.brivanex.util.imagelocal.model.LocalFileImageBean;
import com.brivanex.util.system.DensityUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

/**
 * 本地图片导入界面
 */
public class ChooselocalimageAct extends FragmentActivity implements LocalImageAdapter.onUpSelect {
    String tag = "ChooselocalimageAct";
    private GridView gridView;

    private TextView allImages, complete;

    private Dispatcher dispatcher;
    private ChooselocalimageStore store;
    private ChooselocalimageActionsCreator actionsCreator;

    /**
     * Read from the request_key extra, default 0, and sent back as the result code of setResult
     * rather than used as a request code.
     */
    public int REQUEST_CHOOSE;//     请求码
    /************************************图片数据*************************/
    public static ArrayList<ImageModel> allSelectList = new ArrayList();
    /**
     * Folders from the store; the popup treats row 0 as the all-images entry, and a row's index is
     * also the index passed to addAdapter.
     */
    List<LocalFileImageBean> fileList = new ArrayList();
    LocalFileAdapter localFileAdapter;
    LocalImageAdapter localImageAdapter;
    /**
     * From the maxsize extra, default 0; handed to the grid adapter and shown as the bound in the
     * done label, e.g. 3 picked with a max of 9 gives (3/9).
     */
    private int maxNum;                     //  最大的图片数

    /************************************拍照*************************/
    private final static int REQUEST_CODE_SHOT = 0x65;
    /**
     * Set by takeShot, saved in onSaveInstanceState and restored in onCreate, then read when the
     * camera result arrives.
     */
    private File mShotFile; // 拍完照片路径
    /**
     * Registered in a field initializer so it exists before the activity starts, which the result
     * API requires; only a granted CAMERA permission leads on to takeShot, and a denial does
     * nothing.
     */
    private final ActivityResultLauncher<String> mLauncher = registerForActivityResult(
            new ActivityResultContracts.RequestPermission(),
            isGranted -> {
                if (isGranted.equals(true)) {
                    takeShot();
                }
            }
    );

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The camera may outlive this screen; the photo's path comes back with the new one.
        if (savedInstanceState != null) {
            mShotFile = (File) savedInstanceState.getSerializable("shot_file");
        }
        // initView must run first because addAdapter and getCheckedNum use gridView and complete,
        // and initDependencies must come before init because init sends through actionsCreator.
        setContentView(R.layout.localimage_choose_act);
        initView();
        initDependencies();
        init();
    }

    private void initView() {
        gridView = (GridView) findViewById(R.id.gridView);

        allImages = (TextView) findViewById(R.id.allImages);
        complete = (TextView) findViewById(R.id.complete);
        // The back icon first closes an open folder popup; only when none is showing does it
        // cancel.
        findViewById(R.id.backImageView).setOnClickListener(v -> {      // 返回不做任何操作  (取消)
            if (popupWindow != null && popupWindow.isShowing()) {
                popupWindow.dismiss();
            } else {
                finishRequest(true);  //  结束请求 执行返回
            }
        });
        findViewById(R.id.allImages).setOnClickListener(v -> {
            if (popupWindow != null && popupWindow.isShowing()) {
                popupWindow.dismiss();
            } else {
                showPopupWindow(v);
            }
        });
        // Returns allSelectList to the caller; getCheckedNum makes this view unclickable while
        // nothing is picked.
        findViewById(R.id.complete).setOnClickListener(v -> {
            finishRequest(false);     //  结束请求 不执行返回
        });
        // Closes the screen without calling setResult.
        findViewById(R.id.back).setOnClickListener(v -> {
            finish();
        });
    }

    //    获取传过来的参数
    private void init() {
        // Expects the starting intent to carry extras: object for the prior selection, plus
        // maxsize, request_key and type.
        Bundle bundle = getIntent().getExtras();
        ArrayList list = (ArrayList) bundle.getSerializable("object");
        // A missing or empty list gives a fresh selection, so a selection left in the static field
        // by an earlier run does not carry over.
        if (list != null && list.size() > 0) {
            allSelectList = list;
        } else {
            allSelectList = new ArrayList<>();
        }
        for (int i = 0; i < allSelectList.size(); i++) {
            Loger.i(tag, i + " path:" + allSelectList.get(i).getPath());
        }
        maxNum = bundle.getInt("maxsize", 0);
        REQUEST_CHOOSE = bundle.getInt("request_key", 0);
        type = bundle.getInt("type", 0);



        // The load runs asynchronously; the folders come back through onEventMainThread, not here.
        actionsCreator.sendMessage(ChooselocalimageAction.ACTION_GETLOCALIMAGE,type);//异步调用获取数据

    }

    @Override
    protected void onResume() {
        // The adapter is still null on the first resume, before the store has answered, so only
        // the label is refreshed then.
        if (localImageAdapter != null)  //  界面从新得到焦点  数据从新刷新下 然后获取选中的图片 从而解决数据不同步的问题
            localImageAdapter.notifyDataSetChanged();
        getCheckedNum();
        super.onResume();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Cancels, so the result carries no request_data.
            finishRequest(true);
        }
        return super.onKeyDown(keyCode, event);
    }

    int type;

    private void initDependencies() {
        dispatcher = Dispatcher.get();
        actionsCreator = new ChooselocalimageActionsCreator(dispatcher);
        store = new ChooselocalimageStore(this);
        // Undone in onDestroy.
        dispatcher.register(this, store);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        dispatcher.unregister(this, store);
    }

    /**
     * Only a MainStoreEvent with the success type is handled; the grid is then rebuilt for folder
     * 0 from the store's list.
     */
    @Subscribe
    public void onEventMainThread(Object event) {
        Log.i(tag, "------onEventMainThread");

        if (event instanceof ChooselocalimageStore.MainStoreEvent) {
            ChooselocalimageStore.MainStoreEvent storeEvent = (ChooselocalimageStore.MainStoreEvent) event;
            String operationType = storeEvent.getOperationType();
            if (ChooselocalimageAction.ACTION_GETLOCALIMAGE_SUCCESSFUL.equals(operationType)) {
                fileList = store.getFileList();
                addAdapter(0);
            }
        }
    }

    int selPos;   //  主页选中的位置

    /**
     * Replaces the grid adapter with a new one for folder index sel, e.g. sel 2 after the popup's
     * third row is tapped; with a null or empty fileList the grid keeps its old adapter, but
     * selPos still changes.
     */
    private void addAdapter(int sel) {
        selPos = sel;
        if (fileList != null && fileList.size() > 0) {
            localImageAdapter = new LocalImageAdapter(this, fileList,
                    maxNum, selPos, 0L, 0L);
            gridView.setAdapter(localImageAdapter);
            localImageAdapter.setUpSelectListener(this);
            localImageAdapter.notifyDataSetChanged();
            // A second refresh runs 500 ms later on this thread, and it also calls the adapter's
            // setDataSetChanged.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    localImageAdapter.notifyDataSetChanged();
                    localImageAdapter.setDataSetChanged();
                }
            }, 500);
        }
    }


    /**
     * Reuses the launching intent as result data, so the caller's original extras come back too;
     * only a non-cancel adds request_data holding allSelectList, and the result code is
     * REQUEST_CHOOSE either way.
     */
    private void finishRequest(boolean isCancle) {
        Intent intent = getIntent();
        if (!isCancle) { // 不取消 存储数据
            Bundle bundle = new Bundle();
            bundle.putSerializable("request_data", allSelectList);
            intent.putExtras(bundle);
        }
        ChooselocalimageAct.this.setResult(REQUEST_CHOOSE, intent);
        ChooselocalimageAct.this.finish();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Keeps the shot path across recreation while the camera app is in front.
        outState.putSerializable("shot_file", mShotFile);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_CODE_SHOT:
                // The scan makes MediaStore index the new file so getImageModel can find it by
                // path; the photo is added and the screen finished only when a row and a non-empty
                // file are found.
                MediaScannerConnection.scanFile(ChooselocalimageAct.this, new String[]{mShotFile.getAbsolutePath()}, null, new MediaScannerConnection.OnScanCompletedListener() {
                    @Override
                    public void onScanCompleted(String path, Uri uri) {
                        ImageModel im = getImageModel(mShotFile.getAbsolutePath());
                        if (im != null) {
                            allSelectList.add(im);
                            finishRequest(false);
                        }
                    }
                });
                break;
            // Ends with the current selection.
            case 1040:
                finishRequest(false);  //  完成选择
                break;
        }
    }

    /**
     * 获取本地图片成功后的回调
     * 用于获取已选个数
     */
    @Override
    public void getSelectNum(int num) {
        // The count passed in is not used; the label is recomputed from allSelectList.
        getCheckedNum();
    }

    /**
     * 选择拍照
     */
    @Override
    public void clickItem(int position) {
        // Only the first grid cell, the camera cell, is handled here; taps on other cells do
        // nothing in this method.
        if (position == 0) {    //  选择了拍照
            //  检查摄像头权限，摄像头权限除了写到mainfiest里面，还要在应用管理中开启摄像头权限
            mLauncher.launch(android.Manifest.permission.CAMERA); //检查摄像
        }
    }

    private void takeShot() {
        Intent shotIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // A millisecond timestamp names the file, so shots taken at different moments get
        // different names.
        String name = System.currentTimeMillis() + ".jpg";

        String path = Environment.getExternalStorageDirectory().getAbsolutePath() + "/Pictures";
        Loger.i(tag,path);

        mShotFile = new File(path, name);
        // The manifest's FileProvider (file_paths.xml shares external Pictures/).
        Uri uri = FileProvider.getUriForFile(this, "com.brivanex.provider", mShotFile);
        shotIntent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        // The camera writes straight into mShotFile through the content URI, and the result
        // returns to onActivityResult under REQUEST_CODE_SHOT.
        startActivityForResult(shotIntent, REQUEST_CODE_SHOT);
    }

    // 获取选中框个数
    private void getCheckedNum() {
        // With 2 picked and maxNum 9, the label reads the done text plus (2/9) at full opacity;
        // with none it shows the bare text, half transparent and not clickable.
        int len = allSelectList.size();
        if (len > 0) {
            complete.setText(StringUtils.getString(R.string.Home_General_Done) + "(" + len + "/" + maxNum + ")");
            complete.setClickable(true);
            complete.setAlpha(1f);
        } else {
            complete.setAlpha(0.5f);
            complete.setClickable(false);
            complete.setText(StringUtils.getString(R.string.Home_General_Done));
        }
    }


    PopupWindow popupWindow;

    /**
     * popupWindow弹窗
     */
    public void showPopupWindow(View v) {    //  弹出选择栏
        // The popup is built once; later calls only show it again, keeping the folder adapter made
        // on the first call.
        if (popupWindow != null && !popupWindow.isShowing()) {
            popupWindow.showAsDropDown(v);
            return;
        }
        LinearLayout layout = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.localimage_pop, null);
        LinearLayout all = layout.findViewById(R.id.all);           //  取消按钮
        ListView styles = layout.findViewById(R.id.loclfile);   //  样式列表

        // The popup is sized to the full screen width and height.
        int width = DensityUtils.getScreenW(getApplicationContext());
        int height = DensityUtils.getScreenH(getApplicationContext());
        popupWindow = new PopupWindow(layout, width, height);
        popupWindow.setFocusable(false);
        popupWindow.setAnimationStyle(R.style.PopupAnimation_bottom);
        popupWindow.setBackgroundDrawable(new BitmapDrawable(null, ""));
        styles.setOnItemClickListener((adapterView, view, i, l) -> {
            // Row i maps to fileList.get(i) because the folder adapter is built over the same
            // list.
            String watchid = fileList.get(i).getFolderName();
            if (i == 0) {   //   点的是全部
                allImages.setText(StringUtils.getString(R.string.public_General_All));
            } else {
                allImages.setText(watchid);
            }
            // Rebuilds the grid for the chosen folder and moves the folder list's highlight to it.
            addAdapter(i);
            localFileAdapter.setSel(i);
            localFileAdapter.notifyDataSetChanged();
            popupWindow.dismiss();
        });
        localFileAdapter = new LocalFileAdapter(this, fileList, selPos);
        popupWindow.showAsDropDown(v, 0, 0);
        styles.setAdapter(localFileAdapter);
        all.setOnClickListener(view -> popupWindow.dismiss());
    }


    //  获取图片自己点击选的
    public ImageModel getImageModel(String pathFile) {
        // Looks up MediaStore rows whose DATA column equals the given path.
        Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null, MediaStore.Images.Media.DATA + "=?", new String[]{pathFile}, null);
        ImageModel im = null;
        if (cursor != null) {
            try {
                if (cursor.getCount() > 0) {
                    // If several rows match, the last one with an existing, non-empty file wins;
                    // name, size and time come from the row, while the path is the argument.
                    while (cursor.moveToNext()) {
                        File file = new File(pathFile);
                        if (file.isFile() && file.length() > 0) { // 判断文件是否存在，文件大小是否正常
                            String name = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DISPLAY_NAME));
                            long len = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.SIZE));
                            long timeStamp = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATE_MODIFIED));
                            im = new ImageModel().ImageModelImage(pathFile, name, len, timeStamp);
                        }
                    }
                }
            } catch (Throwable throwable) {
                // On failure the cursor is still closed, any close error is attached as
                // suppressed, and the original is rethrown.
                try {
                    cursor.close();
                } catch (Throwable throwable1) {
                    throwable.addSuppressed(throwable1);
                }
                throw throwable;
            }
        }
        if (cursor != null) {
            cursor.close();
        }
        // Null when no row matches or the file is missing or empty.
        return im;
    }
}
