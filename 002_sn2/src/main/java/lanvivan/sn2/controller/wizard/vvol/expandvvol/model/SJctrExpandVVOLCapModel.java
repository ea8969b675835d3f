/*
 * Works out and checks the capacity a user may enter when expanding thin-provisioned volumes, on
 * top of the HDP capacity model it extends. initDataModel must run first, because it registers the
 * total/additional radio group that every other method reads through getSpecifyRadio. refData
 * takes the selected LDEVs and their pool and derives a minimum and a maximum in LBA.
 * toDisplayData turns those limits into strings in the chosen unit and stores them as the text box
 * bounds. Later, chkData checks the typed value against those bounds, and getCapacity turns the
 * input into sizes according to the chosen mode. The listeners report radio, offset, unit and text
 * changes to the data controller as notifications.
 */
package lanvivan.sn2.controller.wizard.vvol.expandvvol.model;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.Format;
import java.util.Collections;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrCapacityUtility;
import lanvivan.sn2.controller.com.data.SJctrNestedListDataObject;
import lanvivan.sn2.controller.com.model.SJctrRadioButtonGroupDataModel;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;
import lanvivan.sn2.controller.com.model.event.SJctrObjectSetListener;
import lanvivan.sn2.controller.com.model.event.SJctrTextBoxEvent;
import lanvivan.sn2.controller.com.model.event.SJctrTextChangeListener;
import lanvivan.sn2.controller.wizard.cvs.com.SJctrCVSUtility;
import lanvivan.sn2.controller.wizard.cvs.com.SJctrLDEVDetail;
import lanvivan.sn2.controller.wizard.cvs.createldevs.hdp.com.SJctrPoolDetail;
import lanvivan.sn2.controller.wizard.cvs.createldevs.hdp.model.SJctrHdpCapModel;
import lanvivan.sn2.controller.wizard.vvol.com.SJctrHDPUtility;
import lanvivan.sn2.controller.wizard.vvol.com.data.SJctrHDPLDEVDetail;
import lanvivan.sn2.controller.wizard.vvol.expandvvol.dc.SJctrExpandVVOLDC;
import lanvivan.sn2.model.data.volume.SJmoThinProvisioningVolumesStatus;

/**
*
* [[1. 概要]]
* <p>
* HDPボリューム拡張ウィザードの容量データモデル
*/
public class SJctrExpandVVOLCapModel extends SJctrHdpCapModel {


    //
    // 	定数。
    //
    // --------------------------------------------------------------------------------
    public static final int ERROR_OVERPOOL = 105211;

    // ラジオボタンのラベルキー
    public static final String KEY_CAP_SPECIFY ="COM_CAP_SPECIFY";
    /**
     * These keys are both the radio item keys and the values compared with getSelect() in refData,
     * toDisplayData and getCapacity, so renaming one changes which branch those methods take.
     */
    public static final String KEY_TOTAL = "COM_TOTAL";
    public static final String KEY_ADDISIONAL = "COM_ADDITIONAL";

    /**
     * Guidance keys that initSpecify resolves into the labels of the two radio items.
     */
    public static final String GUID_TOTAL = "SPECIFY_TOTAL_CAP";
    public static final String GUID_ADDITIONAL = "SPECIFY_ADDITIONAL_CAP";

    //
    // 	メソッド定義。
    //
    // --------------------------------------------------------------------------------

    /*
     * (非 Javadoc)
     *
     * @see lanvivan.sn2.controller.wizard.cvs.createldevs.hdp.model.SJctrHdpCapModel#initDataModel()
     */
    @Override
    public void initDataModel(){
        // The base models are created first, and the radio group is then added under
        // KEY_CAP_SPECIFY, which is the key getSpecifyRadio looks up.
        super.initDataModel();

        // 容量指定方法のラジオボタンモデルを追加する。
        //　ここで作成しているデータモデルは、このクラスのみで利用する。
        // --------------------------------------------------------------------------------
        addDataModel(KEY_CAP_SPECIFY, new SJctrRadioButtonGroupDataModel());

    }

    /**
     * 容量の初期データ設定。
     * @param LDEVList LDEV選択結果
     * @param pool プール情報
     */
    public void refData(List LDEVList, SJctrPoolDetail pool){
        // Collections.binarySearch is used on this list below, so the cached list must already be
        // sorted in the order the LDEV details compare by, or matching entries can be missed.
        List dpVolStatusList = ((SJctrExpandVVOLDC) getDataController()).getCache(KEY_CLASS_GETDPVOLSTATUS);

        // 容量に関する入力項目の初期化。
        // --------------------------------------------------------------------------------
        initSpecify();

        String strEmuType = "";
        int iEmuType = 0;

        // The volume count is fixed to the number of selected LDEVs, and toDisplayData later sets
        // its min and max to the same value.
        numTextBox.setValue(Integer.toString(LDEVList.size()));


        // The minimum starts at the pool minimum and is raised to the largest selected LDEV size.
        long lMinSize = pool.getMinSize();
        boolean bTse = false;

        for( int i = 0; i < LDEVList.size(); i++){
            SJctrHDPLDEVDetail ldev = (SJctrHDPLDEVDetail)LDEVList.get(i);
            // Because the test is `<=`, a tie picks the later LDEV. If no LDEV reaches the pool
            // minimum, iEmuType stays 0 and bTse stays false. Example: pool minimum 100 and LDEV
            // sizes 200 then 150 give lMinSize 200, with the emulation type of the first LDEV.
            if (lMinSize <=  ldev.getLLDEVLBASize()){
                lMinSize = ldev.getLLDEVLBASize();
                iEmuType = ldev.getIEmulationType();    // ※一番大きい容量のエミュレーションタイプを利用
                bTse = ldev.getbTseVol();
            }
        }

        // The emulation name is derived from the LDEV picked above and is passed to the base
        // refData and to toDisplayData.
        strEmuType = getComUtility().getCVSUtility().getEmulationTypeName(iEmuType);

        super.refData(strEmuType);

        // 選択したボリュームの最大容量を算出
        long lMaxSize = getComUtility().getCVSUtility().getRemUserSizeTse( pool.getRemainingTotalLBA_Expand(LDEVList) ,iEmuType, 1, 1, false, bTse);

        //
        // ボリューム数の設定。（ボリューム数は固定。LDEV選択数）
        //
        // --------------------------------------------------------------------------------
        // CVS チェック
        // 1 LDEV のCVS数
        // --------------------------------------------------------------------------------
        int addCvdevNum = 0;
        // A normal LDEV uses one CVS slot and a DRD or data-saving LDEV uses two. addCvdevNum adds
        // back the CVDEVs that the selected LDEVs already hold, so they count as available again.
        int iUseCvdevNum = 0;
        for( int i = 0; i < LDEVList.size(); i++){
            SJctrLDEVDetail ldev = (SJctrLDEVDetail)LDEVList.get(i);

            // DP-VOLの状態を設定する。
            if( dpVolStatusList != null ) {
                // A negative index means no status was found, and that LDEV is left unchanged.
                int ldevIndex = Collections.binarySearch(dpVolStatusList, ldev);
                if(ldevIndex >= 0) {
                    SJmoThinProvisioningVolumesStatus dpVolStatus = (SJmoThinProvisioningVolumesStatus)dpVolStatusList.get(ldevIndex);
                    ldev.setDPVolStatus(dpVolStatus);
                }
            }

            // CVS数の計算
            if( ! ldev.getBDRDVol() && ldev.getIDataSavingStatus() == 0 ){
                // 通常
                iUseCvdevNum++;
                // Normal volume: adds the CVDEV count from getCVDEVMaxNum for its total LBA,
                // volume type and pool flag.
                addCvdevNum += super.getCVDEVData().getCVDEVMaxNum( ldev.getLTotalLBA(), ldev.getByVolumeType(), ldev.isBPoolType()  );
            }else{
                // DRD & DataSaving
                iUseCvdevNum += 2;
                // DRD or data-saving volume: the count comes from the DRD variant instead.
                addCvdevNum += super.getCVDEVData().getCVDEVDRDMaxNum( ldev.getLTotalLBA(), ldev.getByVolumeType(), ldev.isBPoolType() );
            }
        }
        // Integer division rounds down. Example: 10 remaining plus 4 added back, divided by 3
        // slots used, gives 4 CVS per volume.
        long lCvdevNum = ( super.getCVDEVData().getIRemaningCVDEVCount( ) + addCvdevNum ) / iUseCvdevNum;
        // 1 CVS あたりの最大サイズ（LBA）× 使用可能なCVS数
        long wkCvdevSize = 6442082304L * lCvdevNum;


        // The maximum is the smaller of the pool-based size and the CVS-based limit.
        if( lMaxSize > wkCvdevSize){
            lMaxSize = wkCvdevSize;
        }

        // 選択値設定。
        // ---------------------------------------
        if( getSpecifyRadio().getSelect().equals(KEY_ADDISIONAL)){
            // In additional mode the limits become an increment: the maximum is the room left
            // above the largest current size, and the minimum is 0. Example: max 1000 and min 200
            // become max 800 and min 0.
            lMaxSize = lMaxSize - lMinSize;
            lMinSize = 0;
        }

        // ---------------------------------------
        // データの設定。
        // ---------------------------------------

        toDisplayData(lMinSize, lMaxSize, LDEVList.size(), strEmuType);
        return;
    }

    /**
     * ラジオボタン情報の初期化。
     */
    private void initSpecify(){
        // The listener is turned off so that filling the group and choosing the default does not
        // fire CHANGE_OFFSET. Items are added only while nothing is selected, so later refData
        // calls keep the user's choice.
        getSpecifyRadio().setEnableListener(false);
        if( getSpecifyRadio().getSelect() == null){
            getSpecifyRadio().add(KEY_TOTAL, getComUtility().getGuidance(GUID_TOTAL));
            getSpecifyRadio().add(KEY_ADDISIONAL, getComUtility().getGuidance(GUID_ADDITIONAL));
            getSpecifyRadio().setSelect(KEY_TOTAL);
        }
        getSpecifyRadio().setEnableListener(true);
    }

    /**
     * 画面に容量情報セットする。
     * @param lMinSize LDEVの最小サイズをLBA単位で
     * @param lMaxSize LDEVの最大サイズをLBA単位で
     * @param iMinNum LDEVの数
     * @param strEmu Emulationタイプ
     */
    public void toDisplayData(long lMinSize, long lMaxSize,int iMinNum, String strEmu){

        // iEmu is the numeric emulation code used when formatting in CYL and for the maximum
        // string.
        int iEmu = getComUtility().getCVSUtility().getEmu(strEmu);

        // The display unit comes from the current combo box selection.
        SJctrCapacityUtility.UNIT unit = SJctrCVSUtility.getUnit(comboBox.getSelection());

        String strMinSize = "";
        // wklMinSize is the smallest size allowed after expansion, in LBA, and depends on the
        // offset checkbox (see getExpandMinSize).
        long wklMinSize = getExpandMinSize(lMinSize, unit, strEmu);

        switch( unit ){
            case MB:
                // ADDITIONALの場合は、最小容量を0.01とする。
                // --------------------------------------------------------------------------------
                if( getSpecifyRadio().getSelect().equals(KEY_ADDISIONAL)){
                    // In additional mode the MB minimum is fixed at 0.01 and no overflow check is
                    // made.
                    strMinSize = "0.01";
                }else{
                    // The minimum is rounded up in the display unit, so the shown value is never
                    // below the real minimum.
                    strMinSize = SJctrCVSUtility.toUnitLBA_ExpandUP(getDisplaySize(wklMinSize, unit, strEmu), unit);
                    // An error is raised only when the expanded minimum exceeds the maximum and
                    // the current size already reaches the maximum.
                    if (wklMinSize > lMaxSize && lMinSize >= lMaxSize) {
                        // 選択されたポリュームの容量が最大容量以上の場合にエラー。
                        SJctrHDPUtility.errorMsg(32, 22, ERROR_OVERPOOL);
                    }

                    // Without an offset, 0.01 MB is added to the rounded-up minimum and the result
                    // is formatted to two decimals. For example, 10.25 becomes 10.26.
                    if ( ! chkOffset.isSelect() ){
                        //オフセットなしの場合は、選択された最小容量と0.01ＭＢを足す
                        Double dbMin = Double.parseDouble(strMinSize);
                        Double dbSize = Double.parseDouble("0.01");
                        BigDecimal bd1 = new BigDecimal(dbMin.doubleValue());
                        BigDecimal bd2 = new BigDecimal(dbSize.doubleValue());
                        BigDecimal bd3 = bd1.add(bd2);
                        Format BYTE_CHANGE_FORMAT = new DecimalFormat("0.00");
                        strMinSize = BYTE_CHANGE_FORMAT.format(bd3);
                    }
                }
                break;
            // In CYL the minimum is formatted without rounding up, and the error test here ignores
            // the current size, unlike the MB and default branches.
            case CYL:
                //------------------------------
                // [1] Cylの場合は、現サイズをC単位で設定しただけ。
                // ------------------------------
                strMinSize = getComUtility().getCapacityUtility().toString(wklMinSize, unit, iEmu);

                if (wklMinSize > lMaxSize ){
                    // 選択されたポリュームの容量が最大容量以上の場合にエラー。
                    SJctrHDPUtility.errorMsg(32, 22, ERROR_OVERPOOL);
                }
                break;

            // Every other unit, including BLOCK, is rounded up and checked in the same way as the
            // MB total case.
            default:
                //-------------------------------------------
                // [2] その他の単位の場合は、拡張後の最小サイズを切り上げて設定。
                // --------------------------------------------------------------------------------
                strMinSize = SJctrCVSUtility.toUnitLBA_ExpandUP(getDisplaySize(wklMinSize, unit, strEmu), unit);
                if (wklMinSize > lMaxSize && lMinSize >= lMaxSize) {
                    // 選択されたポリュームの容量が最大容量以上の場合にエラー。
                    SJctrHDPUtility.errorMsg(32, 22, ERROR_OVERPOOL);
                }
                break;
        }


        // The maximum goes through getDisplaySize and the capacity formatter, so it has the same
        // unit as the minimum string.
        String strMaxSize = getComUtility().getCapacityUtility().toString(getDisplaySize(lMaxSize, unit, strEmu), unit, iEmu);

        // 最小値が最大値を超えた場合、NGとする。
        if( Double.parseDouble(strMinSize) > Double.parseDouble(strMaxSize) ){
            // The two strings are compared as doubles. If the range is empty, both boxes are
            // cleared and no message is shown.
            clearData();
            // エラー指示はださない。
        }else if( iMinNum == 0){
            // With no selected LDEVs the boxes are also cleared.
            clearData();
            // エラー指示はださない。
        }else{
            // データ設定。
            textBox.setMin(strMinSize);
            textBox.setMax(strMaxSize);
            // Setting the same min and max on the count box allows exactly the number of selected
            // LDEVs.
            numTextBox.setMin(Integer.toString(iMinNum));
            numTextBox.setMax(Integer.toString(iMinNum));
        }

        // The unit is passed to the data controller on every call, including when the data was
        // cleared.
        getDataController().setUnitSelect(unit.toString());
    }

    /**
     * 拡張の最小値を取得する。
     * @param lSize
     * @param unit
     * @param strEmu
     * @return
     */
    private long getExpandMinSize(long lSize, SJctrCapacityUtility.UNIT unit, String strEmu){
        long rtn = 0;

        // Without an offset the minimum is the current size plus one block, whatever the unit.
        if( ! chkOffset.isSelect() ){
            rtn = lSize + 1; // 現在の容量+1ブロック
        }else{

            int iEmu =  getComUtility().getCVSUtility().getEmu(strEmu);
            switch(unit){
                case BLOCK:
                    // With an offset, BLOCK still adds just one block.
                    rtn = lSize + 1; // 現在の容量+1ブロック
                    break;
                default:
                    // OPEN-V はスロットサイズを64とする。
                    int iSlot = getComUtility().getCVSUtility().getSlotSize(iEmu);
                    if( strEmu.equals("OPEN-V")){
                        iSlot = 64;
                    }

                    // 【備考】オフセット分として、15スロット×2を足す。
                    rtn = lSize + 15 * iSlot * 2 ;

                    // 3390-A で上限を超える場合は、33390スロット単位に切り上げる。
                    if( strEmu.equals("3390-A") && rtn > 114004800L){
                        // The value is rounded up to a whole multiple of 33390 slots. Example:
                        // with a multiple of 100 and rtn 250, wkMinNum becomes 3 and rtn becomes
                        // 300.
                        long wkUsedCap = 33390 * iSlot;
                        long wkMinNum = rtn / wkUsedCap;
                        if( (rtn % wkUsedCap) > 0){
                            wkMinNum += 1;
                        }
                        rtn = wkMinNum * wkUsedCap;
                    }

                    break;
            }
        }
        return rtn;
    }

    /**
     * リスナー設定
     */
    @Override
    public void initListener(){
        // The radio group notifies only when an item becomes selected, while the offset checkbox
        // below notifies on every change.
        getSpecifyRadio().addItemSelectListener(new SJctrItemSelectListener() {
            public void selectChanged(SJctrItemSelectEvent<?> event) {
                if(event.isSelect()){
                    fireMessageEvent(SJctrExpandVVOLDC.NOTIFY_EXPAND_LDEV.CHANGE_OFFSET);
                }
            }
        });

        chkOffset.addItemSelectListener(new SJctrItemSelectListener() {
            public void selectChanged(SJctrItemSelectEvent<?> event) {
                fireMessageEvent(SJctrExpandVVOLDC.NOTIFY_EXPAND_LDEV.CHANGE_OFFSET);
            }
        });

        // 単位変更
        comboBox.addObjectSetListener(new SJctrObjectSetListener() {
            public void doAction(Object setObject) {
                // Only nested-list selections count as a unit change; the change flag is set after
                // the notification.
                if( setObject instanceof SJctrNestedListDataObject){
                    fireMessageEvent(SJctrExpandVVOLDC.NOTIFY_EXPAND_LDEV.SELECT_UNIT);
                    comboBox.setChangeCheck(true);
                }
            }
        });

        // ボリューム容量変更
        textBox.addTextChangeListener(new SJctrTextChangeListener(){
            public void textChanged(SJctrTextBoxEvent event) {
                // Text edits reuse the SELECT_UNIT notification, and the change flag is set after
                // it.
                fireMessageEvent(SJctrExpandVVOLDC.NOTIFY_EXPAND_LDEV.SELECT_UNIT);    //すべて利用するがselect_unitとする
                textBox.setChangeCheck(true);
            }
        });
    }

    /**
     * 画面情報をチェックする。
     */
    @Override
    public void chkData(){
        String strUnit = comboBox.getSelection();
        // The combo box selection is logged under the tag "initTextBox" before the capacity check.
        logUty.putlog("initTextBox", "comboBox: " + strUnit);

        // 容量をチェックする。
        chkCapacity();

    }

    /**
     * ボリューム容量チェック。
     */
    private void chkCapacity(){
        // --------------------------------------------------------------------------------
        // [1] 最小値、最大値内に収まっているかをチェックする。
        // --------------------------------------------------------------------------------
        String strCap = textBox.getValue();
        logUty.putlog("initTextBox", "Capacity: " + strCap);

        // --------------------------------------------------------------------------------
        // [2]空チェック
        // --------------------------------------------------------------------------------
        if(!strCap.equals("")){

            // --------------------------------------------------------------------------------
            // [3]数値変換チェック。
            // --------------------------------------------------------------------------------
            Double lCap = (double)0;
            // lCap starts at 0. If parsing throws, errorMsg is called with code 105155.
            try{
                lCap = Double.parseDouble(strCap);
            }catch(Exception ex){
                // 数字入力なのに、数字に変換できない。
                SJctrHDPUtility.errorMsg(30, 22, 105155);
            }

            // --------------------------------------------------------------------------------
            // [4]最小容量・最大容量のチェック。
            // --------------------------------------------------------------------------------
            if( (lCap < Double.parseDouble(textBox.getMin()))
                    || (lCap > Double.parseDouble(textBox.getMax())) ){

                // The bounds are the strings that toDisplayData stored, so they are in the same
                // unit as the entered text.
                SJctrHDPUtility.errorMsg(30, 22, 105153);
            }

            // --------------------------------------------------------------------------------
            // [5]小数点入力で　0.00
            // --------------------------------------------------------------------------------
            //小数点入力のため
            if( lCap <= 0 ){
                // This catches zero and negative input, such as "0.00", which can fall within a
                // range whose minimum is 0.
                SJctrHDPUtility.errorMsg(30, 22, 105154);
            }


        }else{
            // 数字が入力されてない。
            SJctrHDPUtility.errorMsg(30, 22, 105148);
        }
    }



    //
    // 	getter/setter。
    //
    // --------------------------------------------------------------------------------
    private SJctrRadioButtonGroupDataModel getSpecifyRadio(){
        // The radio group registered in initDataModel, cast back to its type.
        return (SJctrRadioButtonGroupDataModel)getDataModel(KEY_CAP_SPECIFY);
    }

    /**
     * 指定方法に応じた容量を取得する。
     */
    public long[] getCapacity(String strEmuType, boolean bTse, long lLdevSize) {
        long[] rtn;
        // In total mode the simple calculation is used with 1 and true. In additional mode, open
        // emulation types and other types use different overloads that also take the current LDEV
        // size.
        if( getSpecifyRadio().getSelect().equals(KEY_TOTAL)){
            //----------------------------------
            // [1]合計サイズを指定した場合
            //----------------------------------
            rtn = getCapacitySimple(strEmuType,1,true);
        }else{
            //----------------------------------
            // [2]追加サイズを指定した場合
            //----------------------------------
            if( getComUtility().getCVSUtility().isOpen(strEmuType)){
                // This calls the two-argument getCapacity overload, not this method itself.
                rtn = getCapacity(strEmuType,lLdevSize);
            }else{
                rtn = getCapacityMF(strEmuType, lLdevSize);
            }
        }

        // TSEサイズに変更する。
        super.getTseSize(strEmuType,bTse,rtn);

        return rtn;
    }

}
