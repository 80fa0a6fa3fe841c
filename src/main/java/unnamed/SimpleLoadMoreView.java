/*
 * Load-more footer for a list adapter that keeps its own copies of the no-more-data and failure
 * texts instead of passing them to the parent. On each bind it lets the parent fill the view, then
 * overwrites all three labels with decoded defaults. It then replaces the first two labels with
 * the custom texts when those are non-empty.
 */
package unnamed;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseViewHolder;
import com.syvetor.basis.R;

public class SimpleLoadMoreView extends SimpleLoadMoreView2 {
    private String noMoreDataText2;
    private String failPromptText2;

    @Override
    public void setNoMoreDataText(String str) {
        this.noMoreDataText2 = str;
    }

    @Override
    public void setFailPromptText(String str) {
        this.failPromptText2 = str;
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder) {
        super.convert(baseViewHolder);
        baseViewHolder.setText(R.id.tv_no_more_data, StringDecoder.decode(new byte[]{}, new byte[]{}));
        // TextUtils.isEmpty treats null and empty alike, so setting either one keeps the default
        // label.
        if (!TextUtils.isEmpty(this.noMoreDataText2)) {
            baseViewHolder.setText(R.id.tv_no_more_data, this.noMoreDataText2);
        }
        baseViewHolder.setText(R.id.tv_fail_prompt, StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (!TextUtils.isEmpty(this.failPromptText2)) {
            StringBuilder sb = new StringBuilder();
            // The custom failure text gets a decoded suffix appended before it is shown.
            sb.append(this.failPromptText2);
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            baseViewHolder.setText(R.id.tv_fail_prompt, sb.toString());
        }
        baseViewHolder.setText(R.id.loading_text, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_simple_load_more2;
    }

    @Override
    public int getLoadingViewId() {
        return R.id.load_more_loading_view;
    }

    @Override
    public int getLoadFailViewId() {
        return R.id.load_more_load_fail_view;
    }

    @Override
    public int getLoadEndViewId() {
        return R.id.load_more_load_end_view;
    }
}
