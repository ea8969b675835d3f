/*
 * Computes the input limits for creating LDEVs on external free areas and hands them to the
 * capacity/count display. refData chooses between showing limits and clearing the fields,
 * depending on whether any free areas are present. getMaxSize returns the smallest of the
 * emulation-type ceiling, each area's usable size and the remaining internal CVDEV capacity.
 * getMaxNum returns the smallest of several count limits. Whenever a limit reaches zero or below,
 * a warning message number is recorded through setSelectDlgExitWarningMsg.
 */
package lanvivan.sn2.controller.wizard.cvs.createldevs.external.model;

import java.util.List;

import lanvivan.sn2.controller.wizard.cvs.com.SJctrCVSMacro;
import lanvivan.sn2.controller.wizard.cvs.createldevs.base.com.SJctrCreateLDEVsDef;
import lanvivan.sn2.controller.wizard.cvs.createldevs.base.model.SJctrCreateLDEVCapModel;
import lanvivan.sn2.controller.wizard.cvs.createldevs.basic.data.SJctrFreeDetail;

public class SJctrExternalCapModel extends SJctrCreateLDEVCapModel
    implements SJctrCreateLDEVsDef, SJctrCVSMacro{

    /**
     * <p>初期選択値を設定します。
     * 
     * <p>パラメータリストは以下の通りです。
     * -- Free LDEV List : List
     * -- 残CVDEV   :int
     * -- Emulation Type : String
     *
     */
    public void refData(List FreeList, int iRemLDEVID, String strEmuType){
        
        // A remaining count of zero or less records warning 105451, but processing continues, so
        // the fields are still set up below.
        if(iRemLDEVID <= 0){
            super.setSelectDlgExitWarningMsg(105451);
        }
        getComUtility().getCVSUtility().getEmuFlg(strEmuType);

        super.refData(strEmuType);
        // The text and combo box listeners are switched off while values are written
        // programmatically and switched back on at the end of the method. This keeps these writes
        // from being handled as user edits.
        textBox.setEnableListener(false);
        comboBox.setEnableListener(false);

        // Free<1 内部CVDEV表示。
        if ((FreeList !=null)&&(FreeList.size() > 0)){

            long lMinSize = getMinSize(strEmuType);    // 最小容量   

            long lMaxSize = getMaxSize(FreeList, strEmuType);    // 最大容量
            
            int iMinNum = 1;    // 最小数

            int iMaxNum = getMaxNum(FreeList, strEmuType);    // 最大数

            // The remaining LDEV ID count is shared evenly across the free areas using integer
            // division. For example, 10 IDs over 3 areas gives 3, so iMaxNum is capped at 3. With
            // 2 IDs over 3 areas the result is 0, which records 105453.
            int wkRemLDEVID = iRemLDEVID / FreeList.size();
            if(wkRemLDEVID < iMaxNum){
                iMaxNum = wkRemLDEVID;
            }
            if(iMaxNum <= 0){
                super.setSelectDlgExitWarningMsg(105453);
            }
            
            super.toDisplayData(lMinSize, lMaxSize, iMinNum, iMaxNum, strEmuType);
            
            // 残りエリアがなければ初期欄はクリア
            if ((iRemLDEVID == 0) || (getCVDEVData().getIRemaningCVDEVCount() == 0)) {
                // The limits were already pushed to the display, but the initial entries are wiped
                // when no LDEV IDs or CVDEVs remain.
                super.clearData();
            }
            
        } else {
            // With no free areas, a capacity value of "0" is kept and any other value is blanked.
            // The count box is always emptied.
            if (!textBox.getValue().equals("0")) {
                textBox.setValue("");
            }
            numTextBox.setValue("");
            super.clearData();
        }
        
        textBox.setEnableListener(true);
        comboBox.setEnableListener(true);
    }
    
    /**
     * <p>引数に一致する、CVDEVの最大サイズを取得します。
     *
     * @param FreeList  Free LDEV List
     * @param strEmuType  EmuType
     * @return  lMaxSize(最大サイズ)
     */
    private long getMaxSize(List FreeList, String strEmuType){
        
        // The starting ceiling is the utility's maximum capacity for the emulation code. For
        // OPEN-V and 3390-V, that maximum is replaced by a fixed literal.
        int iEmuType = getComUtility().getCVSUtility().getEmu(strEmuType);
        long lMaxSize = getComUtility().getCVSUtility().getMaxCapacity(iEmuType);
        if(strEmuType.equals("OPEN-V")){
            // OPEN-Vの上限
            lMaxSize = 8589934592L;
        }
        if(strEmuType.equals("3390-V")){
            // 3390-Vの上限
            lMaxSize = 1944902400L;
        }
        
        for(int i = 0; i < FreeList.size();i++){
            
            SJctrFreeDetail free = (SJctrFreeDetail)FreeList.get(i);
            long wkMaxSize = 0;
            // For the last free area with OPEN-V, the external remaining LBA is used directly.
            // Every other area goes through getRemUserSize with its own RAID level.
            if(free.isBLastFlg() && strEmuType.equals("OPEN-V")){
                wkMaxSize = free.getRemainingExternalTotalLBA();
            }
            else{
                wkMaxSize = getComUtility().getCVSUtility().getRemUserSize(free.getRemainingTotalLBA(),
                    iEmuType, free.getPGDetail().getRaidLevel(), 1, false);            
            }
                
            // Free領域の最大サイズより大きい場合
            if (lMaxSize > wkMaxSize){
                // The ceiling only ever shrinks, giving the minimum over all areas. For example, a
                // ceiling of 100 with areas allowing 80 and 60 ends at 60.
                lMaxSize = wkMaxSize;
            }
            if(lMaxSize <= 0){
                setSelectDlgExitWarningMsg(105448);
            }
            
            // 内部CVDEVの残容量を最大サイズとする
            long cvdevSize = super.getCVDEVMaxSize((byte)1, false);
            // The internal CVDEV maximum is converted with the current area's RAID level, so this
            // cap is reapplied once per area.
            long wkCvdevSize = getComUtility().getCVSUtility().getRemUserSize(cvdevSize,
                iEmuType, free.getPGDetail().getRaidLevel(), 1, false);  
            if (lMaxSize > wkCvdevSize){
                lMaxSize = wkCvdevSize;
            }
            if(lMaxSize <= 0){
                setSelectDlgExitWarningMsg(105449);
            }
        }
                
        return lMaxSize;        
    }

    /**
     * <p> 指定したEmulation Typeの最大個数を取得します。
     * 
     * <p>パラメータおよび返却値は下記の通りです。
     * -- String型のEmulationTypeに対するFreeエリアの最大個数を返却します
     * 
     * @param FreeList Free LDEV List
     * @param strEmuType EmulationType
     * @return    rtn 最大個数
     */
    private int getMaxNum(List FreeList, String strEmuType){
        
        // The count starts at 2048, the same per-parity-group ceiling used for wkRaidNum, and is
        // lowered by each limit that follows.
        int rtn = 2048;
        for(int i = 0; i < FreeList.size(); i++){
        
            SJctrFreeDetail free = (SJctrFreeDetail)FreeList.get(i);
            int wkRaidNum = 2048; 
     
            // The headroom is the ceiling minus the LDEVs already in the parity group. For
            // example, 2000 existing LDEVs leave 48.
            int wkNum = wkRaidNum - free.getPGDetail().getLDEVNum();
            
            if(rtn > wkNum){
                rtn = wkNum;
            }
            
            if(rtn <= 0){
                
                super.setSelectDlgExitWarningMsg(105450);
            }
            
            long[] cap = getCapacity(strEmuType, free.getPGDetail().getRaidLevel());
        
            // cap[2] is the divisor for the per-LDEV capacity, and this guard skips the capacity
            // limit when it is zero or negative.
            if(cap[2] > 0){
                // Getting next spaceの作成可能CVDDEV数
                long wkCapNum = free.getRemainingTotalLBA()/cap[2];
                if(free.isBLastFlg() && strEmuType.equals("OPEN-V")){
                    // For the last OPEN-V area, if exactly one unit of cap[0] fits in the external
                    // LBA, the count is 1. Otherwise the external LBA is divided by cap[2]. For
                    // example, 150 LBA with cap[0]=100 gives 1.
                    long wkRemainingNum = free.getRemainingExternalTotalLBA()/cap[0];
                    if(wkRemainingNum == 1){
                        wkCapNum = wkRemainingNum;
                    }
                    else{
                        wkCapNum = free.getRemainingExternalTotalLBA() /cap[2];
                    }
                   
                }
                // Getting next spaceの作成可能CVD数が最大数の時、その数を適用する
                if(rtn > wkCapNum){
                    // The capacity-based count replaces rtn only when it is smaller.
                    rtn = (int)wkCapNum;
                }
            }
            if(rtn <= 0){
                
                super.setSelectDlgExitWarningMsg(105456);
            }
            //小CVDEVの数も制限に加える
            long CvdevNum = super.getRemainingNum(cap[2], FreeList.size(), (byte)1, false);

            if(rtn > CvdevNum){
                rtn = (int)CvdevNum;
            }
            if(rtn <= 0){
                super.setSelectDlgExitWarningMsg(105449);
            }
        }
        // After the loop, the remaining count reported for the whole free list is applied as the
        // final cap.
        int wkFreeNum = getComUtility().getCVSUtility().getRemainingFreeListData(FreeList).getRemainingNum();
        if(rtn > wkFreeNum){
            rtn = wkFreeNum;
        }
        
        if(rtn <= 0){
            super.setSelectDlgExitWarningMsg(105454);
        }
        
        // The result may be zero or negative. In that case refData records 105453 after also
        // capping by the share of remaining LDEV IDs.
        return rtn;
    }
 
    
}
