package lanvivan.sn2.com.utility.Logger;

import ch.qos.logback.core.rolling.FixedWindowRollingPolicy;

/**
 * ログファイルのローテーションポリシ。<br>
 * 番号付きファイル（_1 ～ _最大世代数）へ順に退避する固定ウィンドウ方式。
 * 世代数の上限は SJcLogUty の上限（12）まで許す。
 */
public class SJcRollingPolicy extends FixedWindowRollingPolicy {

    /** 世代数の上限 */
    private static final int MAX_WINDOW_SIZE = 12;

    @Override
    protected int getMaxWindowSize() {
        return MAX_WINDOW_SIZE;
    }
}
