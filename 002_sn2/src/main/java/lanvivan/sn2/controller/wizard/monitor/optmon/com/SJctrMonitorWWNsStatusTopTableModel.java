/*
 * Builds the rows of the monitored WWN list, marking each one normal or non-integrity.
 * makeModelDirect requests four device models, and getBasicDataList combines them. It first
 * records every monitored (port, WWN) pair. It then gathers the WWNs that are logged in to, or
 * registered in a host group on, a port accepted by getAvailableMonPort without being monitored on
 * that port. A monitored WWN is non-integrity when it appears in that gathered set. WWNs are
 * compared through their upper-case display text, so the same WWN written in a different case
 * counts as one.
 */
package lanvivan.sn2.controller.wizard.monitor.optmon.com;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.model.connector.SJmoGetDirect;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetPPCALLPortWWNInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetPortDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetPortHostGroupInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetPortWwnInfo;
import lanvivan.sn2.model.data.device.SJmoPortDetail;
import lanvivan.sn2.model.data.lu.SJmoHostGroupInfo;
import lanvivan.sn2.model.data.lu.SJmoPortHostGroupInfo;
import lanvivan.sn2.model.data.lu.SJmoPortWwnInfo;
import lanvivan.sn2.model.data.lu.SJmoWwn;
import lanvivan.sn2.model.data.monitor.SJmoPPCALLPortWWNInfo;

/**
 * トップ画面(モニタリングWWN一覧)のテーブル情報.<br>
 * 性能モニタに対応したポートで監視対象になっているWWNを、状態(正常/非整合)付きで表示します。
 * 監視対象のWWNが、監視対象になっていない別のポートにログイン(またはホストグループに登録)している場合は非整合です。
 */
public class SJctrMonitorWWNsStatusTopTableModel extends SJctrMonitorWWNsStatusTableModel {

    /**
     * 装置から取得するモデル(監視対象WWN、ポート詳細、ログインWWN、ホストグループ)
     */
    @Override
    protected void makeModelDirect() {
        addDirect(new SJmoGetPPCALLPortWWNInfo());
        addDirect(new SJmoGetPortDetail());
        addDirect(new SJmoGetPortWwnInfo());
        addDirect(new SJmoGetPortHostGroupInfo());
    }

    private void addDirect(SJmoGetKind_IF kind) {
        // directList is inherited. Each kind is requested with a null range and no search terms.
        SJmoGetDirect direct = new SJmoGetDirect(kind, null, new ArrayList<SJmoSearchTerm_IF>());
        directList.add(new SJctrGetDirectWrapper(direct));
    }

    @SuppressWarnings("unchecked")
    private <T> List<T> basic(Class<?> kind) {
        // Data is looked up by the kind's class, matching the kinds added in makeModelDirect. When
        // a kind is missing, a log line is written and an empty immutable list is returned, so the
        // loops below simply see no entries.
        List<T> list = (List<T>) getBasicDataMap().get(kind);
        if (list == null) {
            logUty.putlog("getBasicDataList", "data is null:" + kind.getSimpleName());
            return Collections.emptyList();
        }
        return list;
    }

    private static String key(SJmoWwn wwn) {
        // Upper-casing with Locale.ROOT keeps the key the same whatever the default locale is.
        return SJctrComUtility.toWWNDisplay(wwn).toUpperCase(Locale.ROOT);
    }

    /**
     * 監視対象WWNの行(SJctrMonitorPortWWNStatusMonInfo)を作ります。
     */
    @Override
    public List<?> getBasicDataList(Class<?> kind) {
        // The kind argument is not used; the result is the full row list built from the four
        // models.
        List<SJmoPPCALLPortWWNInfo> monWwns = basic(SJmoGetPPCALLPortWWNInfo.class);
        List<SJmoPortDetail> ports = basic(SJmoGetPortDetail.class);
        List<SJmoPortWwnInfo> loginWwns = basic(SJmoGetPortWwnInfo.class);
        List<SJmoPortHostGroupInfo> hostGroups = basic(SJmoGetPortHostGroupInfo.class);

        // 監視対象の(ポート,WWN)
        Set<String> monitored = new HashSet<String>();
        for (SJmoPPCALLPortWWNInfo info : monWwns) {
            if (info.getWwns() != null) {
                for (SJmoWwn wwn : info.getWwns()) {
                    // A pair key is the port index's string form, then a colon, then the WWN key.
                    monitored.add(info.getIndex() + ":" + key(wwn));
                }
            }
        }
        // 監視対象になっていないポートに接続しているWWN
        Set<String> unmonitoredElsewhere = new HashSet<String>();
        for (SJmoPortWwnInfo info : loginWwns) {
            // Ports for which getAvailableMonPort returns null, and ports with no login list, are
            // skipped.
            if (SJctrOptionMonitorUtility.getAvailableMonPort(info.getIndex(), ports) == null
                    || info.getAlPortWwn() == null) {
                continue;
            }
            for (SJmoWwn wwn : info.getAlPortWwn()) {
                if (!monitored.contains(info.getIndex() + ":" + key(wwn))) {
                    // Only the WWN is recorded, not the port. So a WWN monitored on port A but
                    // logged in unmonitored on port B also marks its row on port A as
                    // non-integrity.
                    unmonitoredElsewhere.add(key(wwn));
                }
            }
        }
        // Host group registrations are checked the same way as logins.
        for (SJmoPortHostGroupInfo info : hostGroups) {
            if (SJctrOptionMonitorUtility.getAvailableMonPort(info.getIndex(), ports) == null
                    || info.getAlPortHostGroup() == null) {
                continue;
            }
            for (SJmoHostGroupInfo hg : info.getAlPortHostGroup()) {
                if (hg.getAlHostGroupWwn() == null) {
                    continue;
                }
                for (SJmoWwn wwn : hg.getAlHostGroupWwn()) {
                    if (!monitored.contains(info.getIndex() + ":" + key(wwn))) {
                        unmonitoredElsewhere.add(key(wwn));
                    }
                }
            }
        }

        SJctrComUtility util = getComUtility();
        // The status texts are fetched once, before the row loop.
        String enabled = SJctrOptionMonitorGuidance.getMonitorGuidanceStr(util, SJctrOptionMonitorGuidance.ENABLED);
        String normal = SJctrOptionMonitorGuidance.getMonitorGuidanceStr(util, SJctrOptionMonitorGuidance.NORMAL);
        String nonIntegrity = SJctrOptionMonitorGuidance.getMonitorGuidanceStr(util,
                SJctrOptionMonitorGuidance.NON_INTEGRITY);

        List<SJctrMonitorPortWWNStatusMonInfo> rows = new ArrayList<SJctrMonitorPortWWNStatusMonInfo>();
        for (SJmoPPCALLPortWWNInfo info : monWwns) {
            SJmoPortDetail port = SJctrOptionMonitorUtility.getAvailableMonPort(info.getIndex(), ports);
            // Monitored entries on ports rejected by getAvailableMonPort produce no row.
            if (port == null || info.getWwns() == null) {
                continue;
            }
            for (SJmoWwn wwn : info.getWwns()) {
                boolean nonInteg = unmonitoredElsewhere.contains(key(wwn));
                rows.add(new SJctrMonitorPortWWNStatusMonInfo(wwn, port, enabled,
                        nonInteg ? nonIntegrity : normal,
                        nonInteg ? SJctrMonitorPortWWNStatusMonInfo.MON_STATUS_NON_INTEGRITY
                                : SJctrMonitorPortWWNStatusMonInfo.MON_STATUS_NORMAL));
            }
        }
        // Rows are ordered by SJctrMonitorPortWWNStatusMonInfo's own comparison.
        Collections.sort(rows);
        return rows;
    }
}
