/*
 * Looks up the six views of ClassifiedMagActivity by id and stores them in its @BindView fields,
 * failing at once if any view is missing or has the wrong type. unbind sets every field back to
 * null and can run only once per binding.
 */
package com.example.yld.ui.My.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.yld.R;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class ClassifiedMagActivity_ViewBinding implements Unbinder {
  private ClassifiedMagActivity target;

  public ClassifiedMagActivity_ViewBinding(ClassifiedMagActivity target) {
    // With no source view given, the lookups run against the window's decor view, which contains
    // the activity's whole layout.
    this(target, target.getWindow().getDecorView());
  }

  public ClassifiedMagActivity_ViewBinding(ClassifiedMagActivity target, View source) {
    this.target = target;

    target.tv_addtype = Utils.findRequiredViewAsType(source, R.id.title_tvaddtype, "field 'tv_addtype'", TextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.title_tvbackname, "field 'tv_title'", TextView.class);
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.title_ivback, "field 'iv_back'", ImageView.class);
    target.rcv = Utils.findRequiredViewAsType(source, R.id.classifiedmag_rcv, "field 'rcv'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.classifiedmag_srl, "field 'refreshLayout'", RefreshLayout.class);
    target.tv_no = Utils.findRequiredViewAsType(source, R.id.classifiedmag_tvno, "field 'tv_no'", TextView.class);
  }

  @Override
  public void unbind() {
    ClassifiedMagActivity target = this.target;
    // A second unbind throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_addtype = null;
    target.tv_title = null;
    target.iv_back = null;
    target.rcv = null;
    target.refreshLayout = null;
    target.tv_no = null;
  }
}
