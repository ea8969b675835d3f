package lanvivan.sn2.com.utility;

import java.util.HashMap;
import java.util.Map;

/**
 * シングルトン管理ユーティリティ。<br>
 * クラス毎に1つのインスタンスを保持する。
 * <ul>
 * <li>{@link #getInstance(Class)}：保持していなければ作成して返す</li>
 * <li>{@link #getSingleton(Class)}：保持しているものだけを返す（無ければ null）</li>
 * <li>{@link #renewInstance(Class)}：新しく作成して保持し直す</li>
 * </ul>
 */
public class SJcSingletonManagerUty {

    /** クラス → インスタンス */
    private static final Map<Class<?>, Object> instances = new HashMap<Class<?>, Object>();

    private SJcSingletonManagerUty() {
    }

    /**
     * インスタンスを返す。保持していなければ引数なしコンストラクタで作成して保持する。
     * @param clazz クラス
     * @return インスタンス（作成できない場合 null）
     */
    public static Object getInstance(Class<?> clazz) {
        // Lookup, creation and put share one lock, so two callers cannot each create an instance
        // for the same class. The constructor therefore runs while the lock is held.
        synchronized (instances) {
            Object obj = instances.get(clazz);
            if (obj == null) {
                obj = SJcInstanceCreateUty.newInstance(clazz);
                // A failed creation is not cached, so the next call tries to create the instance
                // again.
                if (obj != null) {
                    instances.put(clazz, obj);
                }
            }
            return obj;
        }
    }

    /**
     * 保持しているインスタンスを返す。
     * @param clazz クラス
     * @return インスタンス（保持していなければ null）
     */
    public static Object getSingleton(Class<?> clazz) {
        synchronized (instances) {
            return instances.get(clazz);
        }
    }

    /**
     * 新しいインスタンスを作成して保持し直す。
     * @param clazz クラス
     * @return インスタンス（作成できない場合 null、前のインスタンスは外す）
     */
    public static Object renewInstance(Class<?> clazz) {
        // Creation runs outside the lock, so other threads keep seeing the old instance until the
        // put. If two renewals overlap, either one may end up stored.
        Object obj = SJcInstanceCreateUty.newInstance(clazz);
        synchronized (instances) {
            if (obj != null) {
                instances.put(clazz, obj);
            } else {
                // On failure the old instance is dropped as well. getSingleton then returns null,
                // and getInstance will try to create it again.
                instances.remove(clazz);
            }
        }
        return obj;
    }

    /**
     * インスタンスを登録する（既存は置き換える）。
     * @param clazz クラス
     * @param obj インスタンス
     */
    public static void setInstance(Class<?> clazz, Object obj) {
        synchronized (instances) {
            instances.put(clazz, obj);
        }
    }

    /**
     * 保持しているインスタンスを外す。
     * @param clazz クラス
     */
    public static void removeInstance(Class<?> clazz) {
        synchronized (instances) {
            instances.remove(clazz);
        }
    }
}
