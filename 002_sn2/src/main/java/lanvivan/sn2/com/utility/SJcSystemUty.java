/*
 * Reports JVM heap figures from Runtime and tells whether an address belongs to this host. The
 * heap getters each take their own snapshot, so values from separate calls may not add up exactly.
 * The host check accepts loopback and wildcard addresses at once. Otherwise it compares the
 * address with every address of every network interface. The String overload first resolves the
 * name and returns false when it cannot.
 */
package lanvivan.sn2.com.utility;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.net.UnknownHostException;
import java.util.Enumeration;

/**
 * システム情報ユーティリティ（メモリ量、自ホスト判定）。
 */
public class SJcSystemUty {

    private SJcSystemUty() {
    }

    /** @return 使用中のヒープ（バイト） */
    public static long getUsedMemory() {
        Runtime rt = Runtime.getRuntime();
        // This is the committed heap minus its unused part; for example, a total of 256 MB with 56
        // MB free gives 200 MB used.
        return rt.totalMemory() - rt.freeMemory();
    }

    /** @return 確保済みのヒープ（バイト） */
    public static long getCommittedMemory() {
        return Runtime.getRuntime().totalMemory();
    }

    /** @return 最大ヒープ（バイト） */
    public static long getMaxMemory() {
        return Runtime.getRuntime().maxMemory();
    }

    /** @return まだ使えるヒープ（最大 - 使用中、バイト） */
    public static long getFreeMemory() {
        // Measures headroom up to the maximum heap, not only the committed free part: a maximum of
        // 512 MB with 200 MB used gives 312 MB.
        return getMaxMemory() - getUsedMemory();
    }

    /**
     * 自ホスト（ループバック、またはこのホストのいずれかのアドレス）か判定する。
     * @param address アドレス（null は false）
     * @return 自ホストの場合 true
     */
    public static boolean chkIP_Myself(InetAddress address) {
        if (address == null) {
            return false;
        }
        if (address.isLoopbackAddress() || address.isAnyLocalAddress()) {
            return true;
        }
        try {
            Enumeration<NetworkInterface> nifs = NetworkInterface.getNetworkInterfaces();
            // getNetworkInterfaces can return null when no interface is found, so the enumeration
            // is checked before use.
            while (nifs != null && nifs.hasMoreElements()) {
                Enumeration<InetAddress> addrs = nifs.nextElement().getInetAddresses();
                while (addrs.hasMoreElements()) {
                    if (address.equals(addrs.nextElement())) {
                        return true;
                    }
                }
            }
        } catch (SocketException e) {
            // A failure to list interfaces is logged as a warning and reported as not this host.
            SJcLogUty.getLogger().warn("SystemUtility", "SJcSystemUty", "chkIP_Myself", "SocketException.", e);
        }
        return false;
    }

    /**
     * 自ホスト（ループバック、またはこのホストのいずれかのアドレス）か判定する。
     * @param address アドレス文字列（null・解決できない場合は false）
     * @return 自ホストの場合 true
     */
    public static boolean chkIP_Myself(String address) {
        if (address == null || address.length() == 0) {
            return false;
        }
        try {
            return chkIP_Myself(InetAddress.getByName(address));
        } catch (UnknownHostException e) {
            return false;
        }
    }
}
