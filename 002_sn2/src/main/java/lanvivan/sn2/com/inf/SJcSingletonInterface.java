package lanvivan.sn2.com.inf;

/**
 * シングルトンとして {@link lanvivan.sn2.com.utility.SJcSingletonManagerUty} で管理されるクラスの
 * インタフェース（マーカー）。
 */
public interface SJcSingletonInterface {

    /**
     * インスタンスを破棄する。
     * @return 破棄できた場合 true
     */
    public boolean destroy();
}
