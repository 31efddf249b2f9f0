/*
 * Shows a rate prompt built from the dialog_rate layout. It fills the title, the question and two
 * clickable labels from string resources. It reports which label was tapped through the OnClickTv
 * callback given to the constructor. Views are looked up and wired in onCreate, so they stay null
 * until the dialog is first shown.
 */
package com.fenvetec.converter.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.fenvetec.converter.R;

public class RateDialog extends Dialog {

  private TextView tvRate, tvLater, tvQuestion, tvTitle;
  private OnClickTv onClickTv;

  public RateDialog(Context context, OnClickTv onClickButton) {
    super(context);
    onClickTv = onClickButton;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.dialog_rate);
    // initView must run first, because initAction attaches listeners to the views it finds.
    initView();
    initAction();
  }

  private void initView() {
    tvRate = findViewById(R.id.tv_dialog_exit_yes);
    tvLater = findViewById(R.id.tv_dialog_exit_cancel);
    tvQuestion = findViewById(R.id.tv_rate_dialog_question);
    tvTitle = findViewById(R.id.tv_rate_dialog_title);

    tvTitle.setText(R.string.rate_app);
    tvQuestion.setText(R.string.question_rate);
    tvLater.setText(R.string.later);
    tvRate.setText(R.string.rate_now);
  }

  private void initAction() {
    tvRate.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        // The callback runs before dismiss, so it fires while the dialog is still showing.
        onClickTv.onClickRate();
        dismiss();
      }
    });

    tvLater.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        onClickTv.onClickLater();
        dismiss();
      }
    });
  }

  public interface OnClickTv {
    void onClickRate();

    void onClickLater();
  }
}
