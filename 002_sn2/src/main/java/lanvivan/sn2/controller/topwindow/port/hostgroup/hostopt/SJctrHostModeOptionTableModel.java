/*
 * Builds the rows of a host mode option table for the host group or iSCSI target that the data
 * controller has selected. When port host group data is requested, getBasicDataList finds the
 * selected port and group or target. It then reads that port's attribute record to set
 * initiatorFlg, reads one system option flag, and tests each option number from 0 to 127 against a
 * visibility filter. setModelData stores the system option and port attribute lists as basic data
 * so those later lookups can read them. initiatorFlg is model state that each row build resets and
 * rewrites.
 */
package lanvivan.sn2.controller.topwindow.port.hostgroup.hostopt;

import java.util.ArrayList;
import java.util.BitSet;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;

import lanvivan.common.Robj_interface_DKCgetSystemOption;
import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.SJctrLogUty;
import lanvivan.sn2.controller.com.SJctrPortUtility;
import lanvivan.sn2.controller.com.column.SJctrHostModeOptionNameColumnFromHostModeOptionTableKey;
import lanvivan.sn2.controller.com.column.SJctrHostModeOptionNumberColumnFromHostModeOptionTableKey;
import lanvivan.sn2.controller.com.column.SJctrHostModeOptionSetFromHostModeOptionTableKey;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.controller.topwindow.base.SJctrGetSystemOption;
import lanvivan.sn2.controller.topwindow.port.hostgroup.SJctrHostGroupSelectDC;
import lanvivan.sn2.controller.topwindow.port.hostgroup.SJctrIscsiTargetSelectDC;
import lanvivan.sn2.controller.wizard.lunm.com.SJctrHostModeOptionTableKey;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetPortAttributeInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetPortHostGroupInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetPortIscsiTargetInfo;
import lanvivan.sn2.model.data.SJmoThroughRmiData;
import lanvivan.sn2.model.data.device.SJmoPortAttributeInfo;
import lanvivan.sn2.model.data.device.SJmoPortIndex;
import lanvivan.sn2.model.data.lu.SJmoHostGroupInfo;
import lanvivan.sn2.model.data.lu.SJmoIscsiTargetInfo;
import lanvivan.sn2.model.data.lu.SJmoPortHostGroupInfo;
import lanvivan.sn2.model.data.lu.SJmoPortIscsiTargetInfo;

/**
 * Table model whose rows are SJctrHostModeOptionTableKey objects, one per visible option number,
 * shown through the three columns set up in initTable.
 */
public class SJctrHostModeOptionTableModel extends SJctrTableDataModel
{
    /** 選択行番号取得用テーブルキー 参照：SJctrHostModeOptionNumberColumnFromHostModeOptionTableKey */
    public static final String KEY_COL_HMONO                   = "COM_COL_HMONO";
    /**
     * Column keys registered in initTable; the number column is also the primary column.
     */
    public static final String KEY_COL_HMONAME                 = "COM_COL_HMONAME";
    public static final String KEY_COL_HMOENABLE               = "COM_COL_HMOENABLE";
    /**
     * Compared with the display name from toExplanationDisplay; options with this name are hidden
     * unless the system option flag is on or the option is set.
     */
    public static final String HOST_MODE_OPTION_RESERVE        = "Reserved";
    /*
     * イニシエータ、ターゲットフラグ
     * true：イニシエータ,ラウンドTPポート
     * false：ターゲットポート
     */
    private boolean initiatorFlg = false;

    /* (非 Javadoc)
     * @see lanvivan.sn2.controller.com.model.SJctrTableDataModel#createModelFilter(java.lang.Class)
     */
    @Override
    protected List<SJmoSearchTerm_IF> createModelFilter(
            Class<? extends SJmoGetKind_IF> kindClass )
    {
        // Every kind class gets an empty filter list, so no search terms narrow the fetched data.
        ArrayList<SJmoSearchTerm_IF> retList = new ArrayList<SJmoSearchTerm_IF>(0);
        return retList;
    }

    /* (非 Javadoc)
     * @see lanvivan.sn2.controller.com.model.SJctrTableDataModel#createModelRange(java.lang.Class)
     */
    @Override
    protected SJmoGetRange_IF createModelRange( Class<? extends SJmoGetKind_IF> kindClass )
    {
        // No range is applied for any kind class.
        return null;
    }


    @Override
    public List<?> getBasicDataList( Class<?> cls )
    {
        List<?> ret = super.getBasicDataList(cls);
        // This is true when cls is SJmoGetPortHostGroupInfo or one of its supertypes; any other
        // class gets the parent's list back unchanged.
        if( cls.isAssignableFrom(SJmoGetPortHostGroupInfo.class) ){
            // The parent's list is the source data, and ret is then replaced with a new list that
            // collects option rows.
            List<SJmoPortHostGroupInfo> ptHgInfoList = (List<SJmoPortHostGroupInfo>)ret;
            List<SJmoPortIscsiTargetInfo> ptItInfoList = (List<SJmoPortIscsiTargetInfo>)ret;
            ret = new ArrayList<>(128);
            SJctrDataController dc = getDataController();
            if( dc instanceof SJctrHostGroupSelectDC ){
                SJctrHostGroupSelectDC hgSelDc = (SJctrHostGroupSelectDC)dc;
                short selectPort = hgSelDc.getSelectPort();
                short selectHostGroup = hgSelDc.getSelectHostGroup();
                SJmoPortHostGroupInfo ptHgInfo = null;
                SJmoHostGroupInfo hgInfo = null;
                // Linear scan that takes the first port entry whose number equals the selected
                // port; if none matches, no rows are added and an empty list is returned.
                for( SJmoPortHostGroupInfo ptHg : ptHgInfoList ){
                    if( ptHg.getSPort() == selectPort ){
                        ptHgInfo = ptHg;
                        break;
                    }
                }
                if( ptHgInfo != null ){
                    ArrayList<SJmoHostGroupInfo> hgInfoList = ptHgInfo.getAlPortHostGroup();
                    for( SJmoHostGroupInfo hg : hgInfoList ){
                        // Entries for other host group numbers are skipped, so hgInfo stays null
                        // if the selected group is absent on that port.
                        if( hg.getSHostGroup() != selectHostGroup ){
                            continue;
                        }
                        hgInfo = hg;
                        break;
                    }
                }
                // Rows are built only when both the port and the group were found.
                if( hgInfo != null ){
                    List<?> portAttrList = super.getBasicDataList(SJmoGetPortAttributeInfo.class);
                    // This binary search expects portAttrList to be sorted in an order comparable
                    // with the port host group element. If no match is found, the flag stays
                    // false and only a warning is logged.
                    this.initiatorFlg = false;
                    // A negative result is an insertion point, not a match, so only an index of 0
                    // or more is used to read the attribute.
                    int search = Collections.binarySearch((List) portAttrList, ptHgInfo);
                    if( search >= 0 ){
                        SJmoPortAttributeInfo portAttrInfo = (SJmoPortAttributeInfo) portAttrList.get(search);
                        // Port kind 0x05 sets the flag to true. It is reset to false before each
                        // lookup, so target ports are not filtered as initiator.
                        if(portAttrInfo.getByPortKind() == 0x05) {
                            // ポート種別がイニシエータの場合のみ true
                            this.initiatorFlg = true;
                        }
                    }else{
                        SJctrLogUty.warn(getClass().getSimpleName(), "getBasicDataList", "SJmoPortAttributeInfo not found.");
                    }


                    // The selected group's option bits are given to every key, which supplies the
                    // status that the filter reads.
                    BitSet btOption = hgInfo.getBtOption();
                    // The system option flag is read once per build, not once per option.
                    boolean sysoptflg = getSystemOption();

                    // One candidate row for each option number from 0 to 127, which matches the
                    // initial capacity of 128.
                    for( int optionNo = 0; optionNo < 128; optionNo++ ){
                        //ホストモードオプション名取得
                        SJctrPortUtility util = this.getComUtility().getPortUtility();
                        String optName        = util.toExplanationDisplay(optionNo);
                        // Worked cases for the filter below. With sysoptflg false, an option named
                        // Reserved with status 0 is dropped. With initiatorFlg true, an option
                        // outside ROUND_TRIP_HOST_MODE_OPT with status 0 is dropped. An option
                        // with nonzero status passes both tests.
                        SJctrHostModeOptionTableKey optionInfo = new SJctrHostModeOptionTableKey(optionNo,btOption);

                        // システムオプションが有効か、オプションが設定済みの場合のみ Reserved を表示
                        if((sysoptflg == true
                                || !optName.equals(HOST_MODE_OPTION_RESERVE)
                                || optionInfo.getIOptionStatus() != 0)
                           &&!(initiatorFlg == true
                              && !SJctrPortUtility.ROUND_TRIP_HOST_MODE_OPT.contains(optionNo)
                              && optionInfo.getIOptionStatus() == 0)){
                            ((ArrayList)ret).add(optionInfo);
                        }
                    }
                }
                ((ArrayList<?>)ret).trimToSize();
                // The host group path returns its trimmed list here, while the iSCSI path
                // continues to the final return.
                return ret;
            }else if( dc instanceof SJctrIscsiTargetSelectDC ){
                // The iSCSI path fills this fresh list in place through the helper.
                ret = new ArrayList<>(128);
                SJctrIscsiTargetSelectDC itSelDc = (SJctrIscsiTargetSelectDC)dc;
                getBasicIscsiDataList(ret, dc, itSelDc);
            }
        }
        // This reaches the caller as either the parent's list for other classes or the iSCSI rows.
        return ret;
    }

    /** iSCSIターゲット・グループ用データ取得
     * @param ret
     * @param dc
     * @param itSelDc
     */
    private void getBasicIscsiDataList(List<?> ret, SJctrDataController dc,
            SJctrIscsiTargetSelectDC itSelDc) {
        // The port index object serves only as the binary search key into the port iSCSI target
        // list.
        SJmoPortIndex selectPort = new SJmoPortIndex();
        selectPort.setSPort(itSelDc.getSelectPort());
        short selectIscsiTarget = itSelDc.getSelectIscsiTarget();
        SJmoPortIscsiTargetInfo ptItInfo = null;
        SJmoIscsiTargetInfo itInfo = null;

        // This list comes from the data controller, not from this model's basic data as in the
        // host group path.
        @SuppressWarnings("unchecked")
        List<SJmoPortIscsiTargetInfo> ptItInfoList = (List<SJmoPortIscsiTargetInfo>)dc.getModelData(SJmoGetPortIscsiTargetInfo.class);

        // The list must be sorted in an order comparable with SJmoPortIndex; a negative index
        // leaves ptItInfo null and adds no rows.
        int index = Collections.binarySearch(ptItInfoList, selectPort);
        if( index >= 0 ){
            ptItInfo = ptItInfoList.get(index);
        }
        if( ptItInfo != null ){
            ArrayList<SJmoIscsiTargetInfo> itInfoList = ptItInfo.getAlPortIscsiTarget();
            for( SJmoIscsiTargetInfo it: itInfoList ){
                if( it.getSIscsiTarget() != selectIscsiTarget ){
                    continue;
                }
                itInfo = it;
                break;
            }
        }
        // The port attribute lookup and filter match the host group path, but rows are added to
        // the caller's list, which is trimmed at the end.
        if( itInfo != null ){
            List<?> portAttrList = super.getBasicDataList(SJmoGetPortAttributeInfo.class);
            this.initiatorFlg = false;
            int search = Collections.binarySearch((List) portAttrList, ptItInfo);
            if( search >= 0 ){
                SJmoPortAttributeInfo portAttrInfo = (SJmoPortAttributeInfo) portAttrList.get(search);
                // The flag is set on the model field and is reset to false before each lookup.
                if(portAttrInfo.getByPortKind() == 0x05) {
                    // ポート種別がイニシエータの場合のみ true
                    this.initiatorFlg = true;
                }
            }else{
                SJctrLogUty.warn(getClass().getSimpleName(), "getBasicDataList", "SJmoPortAttributeInfo not found.");
            }


            BitSet btOption = itInfo.getBtOption();
            boolean sysoptflg = getSystemOption();

            // Same 0 to 127 loop and visibility filter as for host groups.
            for( int optionNo = 0; optionNo < 128; optionNo++ ){
                //ホストモードオプション名取得
                SJctrPortUtility util = this.getComUtility().getPortUtility();
                String optName        = util.toExplanationDisplay(optionNo);
                SJctrHostModeOptionTableKey optionInfo = new SJctrHostModeOptionTableKey(optionNo,btOption);

                // システムオプションが有効か、オプションが設定済みの場合のみ Reserved を表示
                if((sysoptflg == true
                        || !optName.equals(HOST_MODE_OPTION_RESERVE)
                        || optionInfo.getIOptionStatus() != 0)
                        &&!(initiatorFlg == true
                                && !SJctrPortUtility.ROUND_TRIP_HOST_MODE_OPT.contains(optionNo)
                                && optionInfo.getIOptionStatus() == 0)){
                    ((ArrayList<SJctrHostModeOptionTableKey>)ret).add(optionInfo);
                }
            }
        }
        ((ArrayList<?>)ret).trimToSize();
    }

    /** システムオプションの判定
     * @return true：有効 false：無効
     */
    private boolean getSystemOption() {
        // This stays false when there is no system option data or no entry has NCLPR set to -1.
        boolean sysoptflg = false;
        List<?> sysOptList = super.getBasicDataList(SJctrGetSystemOption.class);
        if(sysOptList != null && sysOptList.size() > 0){
            // Only the first element is read, and its RMI payload is cast to an array of system
            // option entries.
            SJmoThroughRmiData rmiData = (SJmoThroughRmiData)sysOptList.get(0);
            Robj_interface_DKCgetSystemOption[] dkcSysOptList = (Robj_interface_DKCgetSystemOption[])rmiData.getObjRmi();
            for(Robj_interface_DKCgetSystemOption sysopt : dkcSysOptList){
                // NCLPRに-1が設定されているエントリから
                // システムオプション847(0x34F)の有効状態を取得
                int clpr = sysopt.getNCLPR();
                // The loop does not break, so if several entries have -1, the last one decides the
                // flag.
                if(clpr == -1){
                    sysoptflg =  sysopt.isEnable(847);
                }
            }
        }
        return sysoptflg;
    }

    @Override
    protected void initTable() {
        // The column order here sets the display order of number, name and set state.
        this.addColumn(new SJctrHostModeOptionNumberColumnFromHostModeOptionTableKey(KEY_COL_HMONO));
        this.addColumn(new SJctrHostModeOptionNameColumnFromHostModeOptionTableKey(KEY_COL_HMONAME));
        this.addColumn(new SJctrHostModeOptionSetFromHostModeOptionTableKey(KEY_COL_HMOENABLE,true));
        // Rows are keyed by option number.
        this.setPrimaryColumn(KEY_COL_HMONO);
        // The primary class is the same class that getBasicDataList intercepts to build the option
        // rows.
        this.setPrimaryClass(SJmoGetPortHostGroupInfo.class);
    }

    @Override
    protected void setModelData( Map<SJctrGetDirectWrapper, List<?>> models )
    {
        // The parent stores its models first; then two more kinds are saved as basic data for the
        // lookups in the row builders.
        super.setModelData(models);
        Set<SJctrGetDirectWrapper> key = models.keySet();
        for( SJctrGetDirectWrapper wrapper: key ){
            Class cls = wrapper.getKindClass();
            if( cls.equals(SJctrGetSystemOption.class) ){
                List<?> dataList = models.get(wrapper);
                // A null list becomes empty, so getSystemOption finds no entries and returns
                // false.
                if( dataList == null ){
                    dataList = new ArrayList<>(0);
                }
                setBasicData(cls,dataList);
            }else if( cls.equals(SJmoGetPortAttributeInfo.class) ){
                List<?> dataList = models.get(wrapper);
                if( dataList == null ){
                    dataList = new ArrayList<>(0);
                }
                setBasicData(cls,dataList);
            }
        }
    }
}
