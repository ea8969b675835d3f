package lanvivan.sn2.com.inf;

/**
 * シングルトンとして {@link lanvivan.sn2.com.utility.SJcSingletonManagerUty} で管理されるクラスの
 * インタフェース（マーカー）。
 */
public interface SJcSingletonInterface {
}
