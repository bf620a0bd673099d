package androidx.constraintlayout.core.state;

import com.app.feed.fragment.HcWallFragment;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

/**
 * The app's own lambda group under this name (not an AndroidX class). Kind 2: HcWallFragment's
 * pull-to-refresh, which reloads its first page.
 */
public final class ufeddu628u640u642_2 implements OnRefreshListener {
    public final int kind;
    public final Object target;

    public ufeddu628u640u642_2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        HcWallFragment.reload((HcWallFragment) target, (SmartRefreshLayout) refreshLayout);
    }
}
