/*
 * Load-more footer that keeps its own no-more-data and failure texts and writes them into its
 * footer layout before the parent's convert runs.
 */
package unnamed;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseViewHolder;
import com.syvetor.syhsdk.R;

public class SimpleLoadMoreView3 extends SimpleLoadMoreView2 {

    private String noMoreDataText3;
    private String failPromptText3;

    /**
     * The text is kept in this class rather than passed to the parent; convert applies it.
     */
    @Override
    public void setNoMoreDataText(String mNoMoreDataText) {
        noMoreDataText3 = mNoMoreDataText;
    }

    @Override
    public void setFailPromptText(String mNoMoreDataText) {
        failPromptText3 = mNoMoreDataText;
    }


    @Override
    public void convert(BaseViewHolder holder) {
        // Each text is set only when non-empty, so an unset text leaves the layout's own string;
        // the failure text gets a fixed suffix appended.
        if (!TextUtils.isEmpty(noMoreDataText3)) {
            holder.setText(R.id.tv_no_more_data, noMoreDataText3);
        }

        if (!TextUtils.isEmpty(failPromptText3)) {
            holder.setText(R.id.tv_fail_prompt, failPromptText3 + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }

        // The parent's convert runs after the custom texts are applied.
        super.convert(holder);
    }

    /**
     * This id and the other two view ids must exist in the layout returned by getLayoutId.
     */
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

    @Override
    public int getLayoutId() {
        return R.layout.syh_content_cpu_view_simple_load_more2;
    }
}
