/*
 * Tracks, for one port, which iSCSI target IDs, aliases, names and CHAP user names are taken by
 * the targets added to it, so that callers can check new values for clashes and pick a free target
 * ID. addIscsiTarget and removeIscsiTarget update all holders together and must be used in
 * matching pairs. The HBA iSCSI name, initiator CHAP user name and user number maps count how many
 * added targets use each key, while the ID, alias, target name and target CHAP name holders record
 * presence only. acquireIscsiTargetId scans upward from ID 0 past IDs in use, filtering by
 * resource group and a per-port check.
 */
package lanvivan.sn2.controller.wizard.lunm.iscsi.createiscsitargets;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.BitSet;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import lanvivan.sn2.controller.com.SJctrPortUtility;
import lanvivan.sn2.controller.com.SJctrResourceGroupUtility;
import lanvivan.sn2.controller.wizard.lunm.iscsi.com.SJctrChapUserInfoIncludeNewChap;
import lanvivan.sn2.controller.wizard.lunm.iscsi.com.SJctrIscsiDataMacro;
import lanvivan.sn2.model.data.lu.SJmoChapUserInfo;
import lanvivan.sn2.model.data.lu.SJmoHostGroupIndex;
import lanvivan.sn2.model.data.lu.SJmoIscsiName;
import lanvivan.sn2.modelrc.util.SJmoRscUtilIscsiTarget;

/**
 *
 * Port内のiscsiターゲット情報保持クラス<BR>
 *
 */
public class SJctrPortIscsiTargetData implements Serializable {
    /** Port内のiscsiTargetのIDを保持 */
    private final BitSet targetIdSet;
    /** iscsi名称を保持 */
    private final Set<String> targetAliasSet;
    /** iscsiターゲット名を保持 */
    private final Set<String> targetNameSet;
    /** iscsiターゲットCHAPユーザ名を保持 */
    private final Set<String> targetChapNameSet;
    /** イニシエータCHAPユーザ番号と使用数保持マップ */
    private final HashMap<Integer, Integer> userSeqNoMap;
    /** iscsi名称と使用数保持マップ */
    private final HashMap<String, Integer> iscsiNameMap;
    /** イニシエータCHAPユーザ名と使用数保持マップ */
    private final HashMap<String, Integer> initiatorChapUserMap;
    /** iscsi名称とiscsiニックネーム保持マップ */
    private final HashMap<String, String> hostInfoMap;

    /**
     * Package-private, so only classes in this package create it; every holder starts empty.
     */
    SJctrPortIscsiTargetData() {
        targetIdSet = new BitSet();
        targetAliasSet = new HashSet<String>();
        targetNameSet = new HashSet<String>();
        targetChapNameSet = new HashSet<String>();
        userSeqNoMap = new HashMap<Integer, Integer>();
        iscsiNameMap = new HashMap<String, Integer>();
        initiatorChapUserMap = new HashMap<String, Integer>();
        hostInfoMap = new HashMap<String, String>();
    }

    /**
     * iscsiTargetInfoクラスを保持クラスに追加.
     * @param targetInfo 保持させるファンクションオブジェクト情報
     * @return 追加に成功した場合true
     */
    public boolean addIscsiTarget(SJctrCreateIscsiTargetInfo targetInfo) {
        boolean ret = true;
        // Presence-only holders: adding a second target with the same ID or alias leaves a single
        // entry, and one removal clears it.
        targetIdSet.set(targetInfo.getSIscsiTarget());
        targetAliasSet.add(targetInfo.getStrIscsiTargetAlias());
        targetNameSet.add(targetInfo.getStrIscsiTargetName());
        
        // Each HBA iSCSI name is counted once per target that uses it, and the nickname map keeps
        // the nickname from the most recent add. Example: two targets both using name N give a
        // count of 2 for N.
        for (SJmoIscsiName iscsiNameInfo : targetInfo.getAlIscsiName()) {
            String hbaName = iscsiNameInfo.getStrIscsiName();
            hostInfoMap.put(hbaName, iscsiNameInfo.getStrIscsiNickName());
            if (iscsiNameMap.containsKey(hbaName)) {
                int value = iscsiNameMap.get(hbaName);
                value++;
                iscsiNameMap.put(hbaName, value);
            } else {
                int value = 1;
                iscsiNameMap.put(hbaName, value);
            }
        }

        // Initiator CHAP user names are counted the same way, one per target that lists them.
        for (SJmoChapUserInfo chapUserInfo : targetInfo.getAlUserInfo()) {
            String userName = chapUserInfo.getStrUserName();
            if (initiatorChapUserMap.containsKey(userName)) {
                int value = initiatorChapUserMap.get(userName);
                value++;
                initiatorChapUserMap.put(userName, value);
            } else {
                int value = 1;
                initiatorChapUserMap.put(userName, value);
            }
        }

        // A target with an empty target CHAP user name records nothing here; the getter must not
        // return null, since length() is called on it.
        if (targetInfo.getStrTargetUserName().length() != 0) {
            targetChapNameSet.add(targetInfo.getStrTargetUserName());
        }

        // Counts initiator CHAP user numbers in the same way as the name maps above.
        for (SJctrChapUserInfoIncludeNewChap newChapInfo : targetInfo.getInitiatorChapUserList()) {
            int userSeqNo = newChapInfo.getUserSeqNo();
            if (userSeqNoMap.containsKey(newChapInfo.getUserSeqNo())) {
                int value = userSeqNoMap.get(userSeqNo);
                value++;
                userSeqNoMap.put(userSeqNo, value);
            } else {
                int value = 1;
                userSeqNoMap.put(userSeqNo, value);
            }
        }
        
        // ret is never changed, so the result is always true.
        return ret;
    }
    /**
     * iscsiTargetInfoクラスを保持クラスから削除.
     * @param targetInfo 削除するファンクションオブジェクト情報
     * @return 削除に成功した場合true
     */
    public boolean removeIscsiTarget(SJctrCreateIscsiTargetInfo targetInfo) {
        boolean ret = true;
        // Removal expects targetInfo to have been added before. For the counted maps, a missing
        // key makes get return null, and unboxing that to int throws NullPointerException.
        targetIdSet.clear(targetInfo.getSIscsiTarget());
        targetAliasSet.remove(targetInfo.getStrIscsiTargetAlias());
        targetNameSet.remove(targetInfo.getStrIscsiTargetName());
        
        for (SJmoIscsiName iscsiNameInfo : targetInfo.getAlIscsiName()) {
            String hbaName = iscsiNameInfo.getStrIscsiName();
            int value = iscsiNameMap.get(hbaName);
            // A count of 1 or less drops the key and its nickname; otherwise the count is
            // decremented. Continuing the example, removing one of the two targets using N leaves
            // a count of 1, and removing the second deletes N from both maps.
            if (value <= 1) {
                iscsiNameMap.remove(hbaName);
                hostInfoMap.remove(hbaName);
            } else {
                value--;
                iscsiNameMap.put(hbaName, value);
            }
        }

        for (SJmoChapUserInfo chapUserInfo : targetInfo.getAlUserInfo()) {
            String userName = chapUserInfo.getStrUserName();
            int value = initiatorChapUserMap.get(userName);
            if (value <= 1) {
                initiatorChapUserMap.remove(userName);
            } else {
                value--;
                initiatorChapUserMap.put(userName, value);
            }
        }

        // Removed without the emptiness check used on add; removing a name that is absent leaves
        // the set unchanged.
        targetChapNameSet.remove(targetInfo.getStrTargetUserName());

        for (SJctrChapUserInfoIncludeNewChap newChapInfo : targetInfo.getInitiatorChapUserList()) {
            int userSeqNo = newChapInfo.getUserSeqNo();
            int value = userSeqNoMap.get(userSeqNo);
            if (value <= 1) {
                userSeqNoMap.remove(userSeqNo);
            } else {
                value--;
                userSeqNoMap.put(userSeqNo, value);
            }
        }

        // Always true, as in addIscsiTarget.
        return ret;
    }
    /**
     * 使用できるiscsiターゲットIDを取得する.
     * @param rscutilTarget iscsiターゲットIDのチェックに使用するユーティリティ
     * @param sPort 取得基のポートID
     * @param rsgUtil リソースグループ情報
     * @param rsgDataModel 選択したRSG
     * @return 次に使用できるID（見つからない場合はPORT_ISCSITARGET_MAX以上）
     */
	public short acquireIscsiTargetId(SJmoRscUtilIscsiTarget rscutilTarget,
                                       short sPort,
                                       SJctrResourceGroupUtility rsgUtil,
                                       SJctrCreateIscsiTargetsRsgDataModel rsgDataModel) {
        // The search starts at ID 0; a result at or above PORT_ISCSITARGET_MAX means no usable ID
        // was found.
        short sIscsiTarget = 0;
        int chkIscsiId = 3;
        // One index object is reused for every candidate, with its host group and port overwritten
        // on each pass.
        SJmoHostGroupIndex hostIndex = new SJmoHostGroupIndex();
        // Once a candidate reaches the resource group filter, the selection must be "Any" or a
        // number, or Integer.valueOf throws NumberFormatException.
        String rsgComboSelect = rsgDataModel.getSelection();
        // "Any"が選択された場合は、どのRSGに所属するならば有効だとみなす
        boolean anyFlg = rsgComboSelect.equals("Any");
        // 使用されていないiscsiターゲットIDか、リソースグループ内に存在し、使用できるhostgroupを探す
        while (sIscsiTarget < SJctrIscsiDataMacro.PORT_ISCSITARGET_MAX) {
            // 使用されていないnumber取得
            sIscsiTarget = (short)targetIdSet.nextClearBit(sIscsiTarget);
            // これ以上IDを割り当てられない場合は抜ける
            if (sIscsiTarget >= SJctrIscsiDataMacro.PORT_ISCSITARGET_MAX) continue;
            // リソースグループに所属しているiscsiターゲットかチェックする
            hostIndex.setSHostGroup(sIscsiTarget);
            hostIndex.setSPort(sPort);
            // The resource group is looked up for the candidate, treated as host group
            // sIscsiTarget on port sPort.
            int rsgId = rsgUtil.getRsgId(hostIndex);
            //リソースグループに存在しなければスキップ
            if (!SJctrPortUtility.chkResourceGroup(rsgId, rsgUtil)) {
                // Skipping advances by one, and the next nextClearBit call then jumps over any IDs
                // already used by added targets.
                sIscsiTarget++;
                continue;
            }
            //リソースグループ指定があり、対象が指定ResourceGroupでなければスキップ
            if (!anyFlg && rsgId != Integer.valueOf(rsgComboSelect).intValue()) {
                // When a specific group is selected, only IDs in that group qualify.
                sIscsiTarget ++;
                continue;
            }
            
            // iSCSITarget_IDのチェック
            chkIscsiId = rscutilTarget.chkIscsiTargetID(sPort, sIscsiTarget);
            // 戻り値が「ＯＫ」の場合、ループを抜ける
            if (chkIscsiId == 0) {
                // A result of 0 from chkIscsiTargetID accepts the candidate and ends the search
                // with it.
                break;
            }
            // Example: with IDs 0, 1 and 3 in use, the first candidate is 2; if it fails this
            // check, nextClearBit(3) yields 4 next.
            sIscsiTarget++;
        }
        // If the scan ran past the end, the value here is at least PORT_ISCSITARGET_MAX.
        return sIscsiTarget;
    }

    /**
     * iscsi名称が存在するかを判定する.
     * @param iscsiTargetAlias 判定するiscsi名称
     * @return 既に存在している場合true
     */
    public boolean containsIscsiTargetAlias(String iscsiTargetAlias) {
    
        return targetAliasSet.contains(iscsiTargetAlias);
    }
    /**
     * iscsiターゲット名称が存在するかを判定する.
     * @param iscsiTargetName 判定するiscsiターゲット名称
     * @return 既に存在している場合true
     */
    public boolean containsIscsiTargetName(String iscsiTargetName) {
        return targetNameSet.contains(iscsiTargetName);
    }
    /**
     * iscsi名称が存在するかを判定する.
     * @param hbaIscsiName 判定するiscsi名称
     * @return 既に存在している場合true
     */
    public boolean containsHbaIscsiName(String hbaIscsiName) {
        // Uses the nickname map's keys, which match the counted HBA name keys because both are
        // added and removed together.
        return hostInfoMap.containsKey(hbaIscsiName);
    }
    /**
     * iscsiニックネームが存在するかを判定する.
     * @param hostName 判定するiscsiニックネーム
     * @return 既に存在している場合true
     */
    public boolean containsHostName(String hostName) {
        // Searches the nickname values, which scans every entry of the map.
        return hostInfoMap.containsValue(hostName);
    }
    /**
     * イニシエータCHAPユーザ番号が存在するかを判定する.
     * @param seqNo 判定するイニシエータCHAPユーザ番号
     * @return 既に存在している場合true
     */
    public boolean containsInitiatorChapUserSeqNo(int seqNo) {
        return userSeqNoMap.containsKey(seqNo);
    }
    /**
     * イニシエータCHAPユーザ名が存在するかを判定する.
     * @param chapUserName 判定するイニシエータCHAPユーザ名
     * @return 既に存在している場合true
     */
    public boolean containsInitiatorChapUserName(String chapUserName) {
        return initiatorChapUserMap.containsKey(chapUserName);
    }
    /**
     * ターゲットCHAPユーザ名が存在するかを判定する.
     * @param chapUserName 判定するターゲットCHAPユーザ名
     * @return 既に存在している場合true
     */
    public boolean containsTargetChapUserName(String chapUserName) {
        return targetChapNameSet.contains(chapUserName);
    }
    /**
     * iscsi名称のリストを返す.
     * @return 既に存在しているiscsi名称リスト
     */
    public List<String> getHbaIscsiNameList() {
        // Returns a new list whose order follows HashMap iteration, which is unspecified.
        ArrayList<String> retList = new ArrayList<String>();
        retList.addAll(hostInfoMap.keySet());
        return retList;
    }
    /**
     * イニシエータCHAPユーザ名のリストを返す.
     * @return 既に存在しているイニシエータCHAPユーザ名リスト
     */
    public List<String> getChapUserNameList() {
        // Returns a new list of the counted initiator CHAP user names, in unspecified order.
        ArrayList<String> retList = new ArrayList<String>();
        retList.addAll(initiatorChapUserMap.keySet());
        return retList;
    }
    /**
     * ホスト情報を返す
     * @return iscsi名称とiscsiニックネームのマップ
     */
    public HashMap<String, String> getHostMap() {
        // Returns the held map itself rather than a copy, so it reflects later adds and removes,
        // and changes made through it alter this object's state.
        return hostInfoMap;
    }
}
