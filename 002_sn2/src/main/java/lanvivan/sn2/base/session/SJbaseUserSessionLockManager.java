/*
 * Lends one monitor object per user ID so callers can synchronize per user. A borrow count keeps
 * the same object mapped while any borrower holds it, and the map entry is dropped when the last
 * one returns it. All map access happens under the map's own lock.
 */
package lanvivan.sn2.base.session;

import java.util.HashMap;
import java.util.Map;

/**
 * ユーザ毎のロックオブジェクトを貸し出す。<br>
 * {@link #acquire(String)} で得たオブジェクトで synchronized し、終わったら {@link #release(Object)} で返す。
 * 同じユーザには、返し終わるまで同じオブジェクトを貸す。
 */
public class SJbaseUserSessionLockManager {

    /** ユーザID → ロック */
    private static final Map<String, Lock> locks = new HashMap<String, Lock>();

    private static class Lock {
        private final String key;
        private int count = 0;

        Lock(String key) {
            this.key = key;
        }
    }

    private SJbaseUserSessionLockManager() {
    }

    /**
     * ユーザのロックオブジェクトを借りる。
     * @param userID ユーザID（null も1つのキー）
     * @return ロックオブジェクト
     */
    public static Object acquire(String userID) {
        // A null ID becomes the key "null", which it shares with the literal string "null".
        String key = String.valueOf(userID);
        synchronized (locks) {
            Lock lock = locks.get(key);
            if (lock == null) {
                lock = new Lock(key);
                locks.put(key, lock);
            }
            lock.count++;
            return lock;
        }
    }

    /**
     * 借りたロックオブジェクトを返す。
     * @param obj {@link #acquire(String)} で得たオブジェクト
     */
    public static void release(Object obj) {
        if (!(obj instanceof Lock)) {
            return;
        }
        Lock lock = (Lock) obj;
        synchronized (locks) {
            lock.count--;
            // Removes the entry only if the key still maps to this very object, so a newer lock
            // for the same user is never dropped.
            if (lock.count <= 0 && locks.get(lock.key) == lock) {
                locks.remove(lock.key);
            }
        }
    }
}
