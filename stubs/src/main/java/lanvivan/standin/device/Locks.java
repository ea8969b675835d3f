/* Stand-in for the storage array and its service processor, a device we can't have: written from the program's calls. */
package lanvivan.standin.device;

import java.util.ArrayList;
import java.util.BitSet;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.LinkedHashMap;
import java.util.Map;

import com.elbelio.lanvivan.data.SanDataException;
import com.elbelio.lanvivan.data.SanList;
import com.elbelio.lanvivan.data.SanObject;
import com.elbelio.lanvivan.rmi.SanResponse;

import lanvivan.serverux.data.RmiException;
import lanvivan.serverux.dataimpl.BASEgetDkcLockList;

/**
 * The device's locks: the DKC lock of resource groups (or of the whole system) that a task holds while
 * it changes the configuration, and the exclusive access the program takes around a refresh.
 * A lock held by one id refuses any other id that asks for an overlapping lock. Callers hold the
 * configuration's monitor first (then this object's), so the two are always taken in that order.
 */
final class Locks {

    /** Error code of a refused lock (the resources are locked by someone else). */
    static final int ERR_LOCKED = 0x2205;
    /** Error code of an unknown user or wrong password. */
    static final int ERR_USER = 0x2206;

    /** One held lock. */
    static final class Held {
        final long id;
        final String user;
        /** resource groups; null for the system lock */
        final BitSet rsgs;
        final long since = System.currentTimeMillis();

        Held(long id, String user, BitSet rsgs) {
            this.id = id;
            this.user = user;
            this.rsgs = rsgs;
        }
    }

    private final DeviceConfig config;
    private final Map<Long, Held> dkcLocks = new LinkedHashMap<Long, Held>();
    /** the one-time users the program registered for the applications it starts: name, password */
    private final Map<String, String> oneTimeUsers = new HashMap<String, String>();
    private Held exclusive;

    Locks(DeviceConfig config) {
        this.config = config;
    }

    /**
     * True when the device signs the user on: a user of the configuration, of the service processor's account files,
     * of the external authentication server, or a one-time user the program registered ({@link #keepOneTimeUser}).
     */
    synchronized boolean signsOn(String userName, String password) {
        DeviceConfig.User u;
        synchronized (config) {
            u = config.users.get(userName);
        }
        return u != null && u.enabled && password != null && password.equals(u.password)
                || password != null && password.equals(oneTimeUsers.get(userName))
                || SvpAccountFiles.signsOn(userName, password) || SvpAccountFiles.signsOnExternally(userName, password);
    }

    /** Keeps a one-time user, which then signs on with its password. */
    synchronized void keepOneTimeUser(String userName, String password) {
        oneTimeUsers.put(userName, password);
    }

    /**
     * Takes a DKC lock. A lock bit set that is null or empty, or a lock type 0, asks for the system lock.
     */
    synchronized long setDkcLock(long userId, String userName, String password, BitSet lockBit, int lockType)
            throws RmiException {
        String user;
        if (userId == -1L) {
            if (!signsOn(userName, password)) {
                throw new RmiException(ERR_USER, 0, "The user name or password is wrong.");
            }
            user = userName;
        } else {
            Held same = dkcLocks.get(userId);
            user = same != null ? same.user : "user" + userId;
        }
        BitSet want = lockBit == null || lockBit.isEmpty() || lockType == 0 ? null : (BitSet) lockBit.clone();
        long id = userId == -1L ? config.newLockId() : userId;
        for (Held h : dkcLocks.values()) {
            if (h.id == id) {
                continue;
            }
            if (h.rsgs == null || want == null || h.rsgs.intersects(want)) {
                throw new RmiException(ERR_LOCKED, (int) h.id, "The resources are locked by " + h.user + ".");
            }
        }
        Held mine = dkcLocks.get(id);
        if (mine != null && mine.rsgs != null && want != null) {
            want.or(mine.rsgs);
        }
        dkcLocks.put(id, new Held(id, user, want));
        config.audit(1, user, "lock " + (want == null ? "system" : "resource groups " + want));
        return id;
    }

    /** Releases the lock of the id (the given resource groups, or all it holds). */
    synchronized void releaseDkcLock(long id, BitSet lockBit) {
        Held h = dkcLocks.get(id);
        if (h == null) {
            return;
        }
        config.audit(1, h.user, "unlock " + (h.rsgs == null ? "system"
                : "resource groups " + (lockBit == null || lockBit.isEmpty() ? h.rsgs : lockBit)));
        if (h.rsgs != null && lockBit != null && !lockBit.isEmpty()) {
            BitSet rest = (BitSet) h.rsgs.clone();
            rest.andNot(lockBit);
            if (!rest.isEmpty()) {
                dkcLocks.put(id, new Held(id, h.user, rest));
                return;
            }
        }
        dkcLocks.remove(id);
    }

    /** Releases whatever lock covers the resource groups (all locks for a system lock). */
    synchronized void forceRelease(BitSet lockBit) {
        for (Iterator<Held> it = dkcLocks.values().iterator(); it.hasNext();) {
            Held h = it.next();
            if (lockBit == null || lockBit.isEmpty() || h.rsgs == null || h.rsgs.intersects(lockBit)) {
                it.remove();
            }
        }
    }

    /** Releases all locks, for a known user. */
    synchronized void forceReleaseAll(String userName, String password) throws RmiException {
        DeviceConfig.User u;
        synchronized (config) {
            u = config.users.get(userName);
        }
        if ((u == null || password == null || !password.equals(u.password))
                && !SvpAccountFiles.signsOn(userName, password)
                && !SvpAccountFiles.signsOnExternally(userName, password)) {
            throw new RmiException(ERR_USER, 0, "The user name or password is wrong.");
        }
        dkcLocks.clear();
        exclusive = null;
    }

    /** Takes the exclusive access; refused while another holds it. */
    synchronized long lock(String user) throws RmiException {
        if (exclusive != null) {
            throw new RmiException(ERR_LOCKED, (int) exclusive.id, "The storage system is in use by " + exclusive.user + ".");
        }
        exclusive = new Held(config.newLockId(), user == null ? "" : user, null);
        return exclusive.id;
    }

    synchronized void unlock(long id) {
        if (exclusive != null && exclusive.id == id) {
            exclusive = null;
        }
    }

    /** The user holding the DKC lock of the id ("" when none). */
    synchronized String user(long id) {
        Held h = dkcLocks.get(id);
        return h == null ? "" : h.user;
    }

    /** True when the id holds a DKC lock (writes need one). */
    synchronized boolean holds(long id) {
        return dkcLocks.containsKey(id);
    }

    /**
     * The locked resource groups, one entry each, for the named read "getDkcLockList". A system lock
     * locks every resource group of the configuration. The caller holds the configuration's monitor.
     */
    synchronized BASEgetDkcLockList[] lockList() {
        List<BASEgetDkcLockList> out = new ArrayList<BASEgetDkcLockList>();
        for (Held h : dkcLocks.values()) {
            BitSet rsgs = h.rsgs;
            if (rsgs == null) {
                rsgs = new BitSet();
                for (Integer id : config.resourceGroups.keySet()) {
                    rsgs.set(id);
                }
            }
            for (int i = rsgs.nextSetBit(0); i >= 0; i = rsgs.nextSetBit(i + 1)) {
                BASEgetDkcLockList l = new BASEgetDkcLockList();
                l.iResourceId = i;
                l.setStrUsername(h.user);
                l.setLockTime(new Date(h.since));
                out.add(l);
            }
        }
        return out.toArray(new BASEgetDkcLockList[0]);
    }

    /** Fills the answer of "SANreadOperationLockStatus". */
    synchronized void readStatus(SanResponse res) throws SanDataException {
        SanList resource = res.newList("ResourceLocks");
        for (Held h : dkcLocks.values()) {
            if (h.rsgs == null) {
                SanObject o = res.newObj("SystemLock");
                o.putString("UserName", h.user);
                o.putLong("LockTime", h.since);
            } else {
                for (int i = h.rsgs.nextSetBit(0); i >= 0; i = h.rsgs.nextSetBit(i + 1)) {
                    SanObject o = resource.addObj();
                    o.putInt("ResourceId", i);
                    o.putString("UserName", h.user);
                    o.putLong("LockTime", h.since);
                }
            }
        }
    }
}
