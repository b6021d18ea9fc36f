/*
 * Binds the four views of TestScanActivity by their resource ids and clears them again on unbind.
 * The one-argument constructor looks them up under the activity's decor view, and unbind can run
 * only once.
 */
package com.example.yld.ui.Main;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.qrcode.zbar.ZBarView;

import com.example.yld.R;

public class TestScanActivity_ViewBinding implements Unbinder {
  private TestScanActivity target;

  @UiThread
  public TestScanActivity_ViewBinding(TestScanActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup uses ButterKnife's findRequiredViewAsType, which throws if the id is missing from
   * the layout or the view has a different type, so the layout must contain all four ids.
   */
  @UiThread
  public TestScanActivity_ViewBinding(TestScanActivity target, View source) {
    this.target = target;

    target.mZBarView = Utils.findRequiredViewAsType(source, R.id.zbarview, "field 'mZBarView'", ZBarView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.title_tvbackname, "field 'tv_title'", TextView.class);
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.title_ivback, "field 'iv_back'", ImageView.class);
    target.titleAlbum = Utils.findRequiredViewAsType(source, R.id.title_album, "field 'titleAlbum'", TextView.class);
  }

  /**
   * Clears this.target before nulling the fields, so a second call finds null and throws
   * IllegalStateException instead of clearing twice.
   */
  @Override
  public void unbind() {
    TestScanActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mZBarView = null;
    target.tv_title = null;
    target.iv_back = null;
    target.titleAlbum = null;
  }
}
