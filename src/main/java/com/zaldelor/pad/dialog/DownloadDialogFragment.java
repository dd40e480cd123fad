/*
 * Downloads the print-service APK from Constant.PRINT_SERVE into the app's external Downloads
 * folder, shows its progress in this dialog, then hands the file to the system package installer.
 * Tapping submit calls download(), which builds one FileDownloader task whose listener drives the
 * progress bar and, on completion, reports the APK path to the confirm listener, dismisses the
 * dialog and calls install(). mTask holds the task while it runs and is cleared in both completed
 * and error, so onDestroyView pauses only a download that is still running. On error the dialog
 * returns to its prompt so the user can tap submit again.
 */
package com.zaldelor.pad.dialog;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.Nullable;
import android.support.v4.content.FileProvider;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadSampleListener;
import com.liulishuo.filedownloader.FileDownloader;
import com.zaldelor.pad.R;
import com.zaldelor.pad.base.BaseDialogFragment;
import com.zaldelor.pad.consts.Constant;
import com.zaldelor.pad.utils.T;

import java.io.File;

/**
 * 下载打印服务：下载Constant.PRINT_SERVE的安装包并显示进度，完成后打开安装，
 * 再以edit_name_submit通知监听(调用方转到打印设置)
 */
public class DownloadDialogFragment extends BaseDialogFragment {
    @BindView(R.id.download_hite)
    TextView downloadHite;
    @BindView(R.id.download_progress)
    ProgressBar progressBar;
    @BindView(R.id.edit_name_submit)
    Button mSubmit;
    /**
     * Set by ButterKnife.bind in onCreateView and released in onDestroyView; the binding throws if
     * it is unbound a second time.
     */
    Unbinder unbinder;
    /**
     * Non-null only from download() until completed or error clears it.
     */
    private BaseDownloadTask mTask;

    public static DownloadDialogFragment newInstance(String param1, String param2) {
        DownloadDialogFragment fragment = new DownloadDialogFragment();
        Bundle args = new Bundle();
        args.putString("param1", param1);
        args.putString("param2", param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_download, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Stops a stray touch outside the window from closing the dialog mid-download; the back
        // key can still cancel it, which also runs onDestroyView and pauses the task.
        getDialog().setCanceledOnTouchOutside(false);
    }

    @Override
    public void onDestroyView() {
        // A running download stops with the dialog, so its callbacks never reach unbound views.
        if (mTask != null) {
            mTask.pause();
        }
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Close and cancel both just dismiss, and dismissal leads to onDestroyView, which pauses any
     * running download.
     */
    @OnClick({R.id.close_btn, R.id.edit_name_cancel, R.id.edit_name_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.close_btn:
            case R.id.edit_name_cancel:
                dismiss();
                break;
            case R.id.edit_name_submit:
                download();
                break;
        }
    }

    private void download() {
        // The fixed file name means each attempt writes to the same path, and the same File is
        // captured by the listener for the callback and for install().
        final File apk = new File(activity.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "Mopria_Print_Service.apk");
        // Disabled until error re-enables it, so a second tap cannot start a second task onto the
        // same file.
        mSubmit.setEnabled(false);
        progressBar.setVisibility(View.VISIBLE);
        downloadHite.setText("正在下载打印服务...");
        mTask = FileDownloader.getImpl().create(Constant.PRINT_SERVE)
                .setPath(apk.getAbsolutePath())
                .setListener(new FileDownloadSampleListener() {
                    @Override
                    protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                        // A total of zero or less would divide by zero or give a meaningless
                        // percentage, so the bar keeps its last value.
                        if (totalBytes > 0) {
                            // The long multiply avoids int overflow, which soFarBytes * 100 in int
                            // would hit past 21,474,836 bytes; for example, 2,500,000 of
                            // 10,000,000 bytes gives 25.
                            progressBar.setProgress((int) (soFarBytes * 100L / totalBytes));
                        }
                    }

                    @Override
                    protected void completed(BaseDownloadTask task) {
                        // Cleared before dismissing so onDestroyView does not pause a task that
                        // has already finished.
                        mTask = null;
                        progressBar.setProgress(100);
                        // The listener receives the submit button's id with the APK's absolute
                        // path; a null listener skips the notice, but the install still runs.
                        if (mOnConfirmClickListener != null) {
                            mOnConfirmClickListener.onChildItemClick(R.id.edit_name_submit, apk.getAbsolutePath());
                        }
                        // Allowing state loss lets the dismiss go through even if the callback
                        // arrives after the host's state was saved.
                        dismissAllowingStateLoss();
                        install(apk);
                    }

                    @Override
                    protected void error(BaseDownloadTask task, Throwable e) {
                        mTask = null;
                        T.show("下载失败，请重试");
                        // Puts back the prompt text, hides the bar and re-enables submit, so a
                        // retry starts from a clean state.
                        downloadHite.setText("打印需要安装打印服务，是否下载？");
                        progressBar.setVisibility(View.GONE);
                        mSubmit.setEnabled(true);
                    }
                });
        mTask.start();
    }

    private void install(File apk) {
        // The authority must match a FileProvider declared in the manifest under packageName +
        // ".fileprovider", or getUriForFile throws.
        Uri uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", apk);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        // The read grant lets the installer open the content URI, and NEW_TASK starts it in its
        // own task.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
    }
}
