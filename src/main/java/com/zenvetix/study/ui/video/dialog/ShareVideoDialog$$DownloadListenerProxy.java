/*
 * Forwards Aria download completions to a ShareVideoDialog. setListener must bind the dialog
 * before onTaskComplete can call its taskComplete.
 */
package com.zenvetix.study.ui.video.dialog;

import com.arialyy.aria.core.scheduler.AptNormalTaskListener;
import com.arialyy.aria.core.task.DownloadTask;

/**
 * 下载状态监听的观察者代理类
 *
 */
public final class ShareVideoDialog$$DownloadListenerProxy extends AptNormalTaskListener<DownloadTask> {
  private ShareVideoDialog dialog;

  @Override
  public void onTaskComplete(DownloadTask task) {
    dialog.taskComplete(task);
  }

  @Override
  public void setListener(Object obj) {
    dialog = (ShareVideoDialog) obj;
  }

}
