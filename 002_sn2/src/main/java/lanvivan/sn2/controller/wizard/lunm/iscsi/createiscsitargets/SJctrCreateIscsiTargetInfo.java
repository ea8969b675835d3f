/*
 * Extends the iSCSI target model with the list of CHAP users chosen for that target. The
 * two-argument constructor copies the listed target fields from an existing target record and
 * attaches the CHAP list.
 */
package lanvivan.sn2.controller.wizard.lunm.iscsi.createiscsitargets;

import java.util.List;

import lanvivan.sn2.controller.wizard.lunm.iscsi.com.SJctrChapUserInfoIncludeNewChap;
import lanvivan.sn2.model.data.lu.SJmoIscsiTargetInfo;

/**
 * {@link SJmoIscsiTargetInfo}に、選択されたCHAPユーザの情報を保持した拡張モデル
 *
 */
public class SJctrCreateIscsiTargetInfo extends SJmoIscsiTargetInfo {
    /**
     * シリアルID
     */
    private static final long serialVersionUID = 8716966716471729058L;
    /**
     * 選択されたCHAPユーザ情報
     */
    private List<SJctrChapUserInfoIncludeNewChap> initiatorChapUserList;

    /**
     * コンストラクタ
     */
    public SJctrCreateIscsiTargetInfo() {}

    /**
     * コンストラクタ
     *
     * @param targetInfo ISCSITARGET情報
     * @param chapList 選択されたCHAPユーザ情報
     */
    public SJctrCreateIscsiTargetInfo(
            final SJmoIscsiTargetInfo targetInfo,
            final List<SJctrChapUserInfoIncludeNewChap> chapList) {
        // targetInfo must not be null, since its getters are called at once.
        setSPort(targetInfo.getSPort());
        setSIscsiTarget(targetInfo.getSIscsiTarget());
        setStrIscsiTargetName(targetInfo.getStrIscsiTargetName());
        setStrIscsiTargetAlias(targetInfo.getStrIscsiTargetAlias());
        setIHostMode(targetInfo.getIHostMode());
        setBtOption(targetInfo.getBtOption());
        setiUserAuthentSwitch(targetInfo.getiUserAuthentSwitch());
        setiAuthentMode(targetInfo.getiAuthentMode());
        setStrTargetUserName(targetInfo.getStrTargetUserName());
        setAlIscsiName(targetInfo.getAlIscsiName());
        setAlUserInfo(targetInfo.getAlUserInfo());
        setIDataMode(targetInfo.getIDataMode());
        // The CHAP list is stored by reference, so the caller and this object share one list.
        initiatorChapUserList = chapList;
    }

    /**
     * 選択されたCHAPユーザ情報を取得する
     *
     * @return 選択されたCHAPユーザ情報
     */
    public List<SJctrChapUserInfoIncludeNewChap> getInitiatorChapUserList() {
        // Returns the shared list itself, which can be null if it was never set.
        return initiatorChapUserList;
    }

    /**
     * CHAPユーザ情報を設定する
     *
     * @param chapList 選択されたCHAPユーザ情報
     */
    public void setInitiatorChapUserList(final List<SJctrChapUserInfoIncludeNewChap> chapList) {
        // Replaces the reference, and the previous list is no longer held.
        initiatorChapUserList = chapList;
    }
}
