/*
 * Gathers local replication pair information from the storage device and passes it to the model
 * data manager. getRmiData first loads volPosInf through the parent class. setPairInfoLdevIndex
 * then sorts every LDEV of the differing CUs into three lists by bit tests on its volPosInf. The
 * SI list drives a batched pair-status request loop, and the primary and secondary lists each
 * drive one key-value request. The result is a four-position list, [summary, SI pair LDEVs,
 * primary response or null, secondary response or null], which setModelData checks position by
 * position before writing to dataMgr. The LDEV lists, bSiPairSizeZeroGetChk and m_CUIndex are
 * instance state filled by getRmiData and read by setModelData, so both must run on the same
 * object in that order.
 */
package lanvivan.sn2.model.update;

import com.elbelio.lanvivan.data.SanDataException;
import com.elbelio.lanvivan.data.SanList;
import com.elbelio.lanvivan.data.SanObject;
import com.elbelio.lanvivan.rmi.SanRequest;
import com.elbelio.lanvivan.rmi.SanResponse;

import java.util.ArrayList;

import lanvivan.serversx.data.RJiCUIndex;
import lanvivan.serversx.data.RJiLDEVIndex;
import lanvivan.serverux.dataimpl.MRCFgetPairLdev;
import lanvivan.serverux.dataimpl.MRCFgetPairStatusEx;
import lanvivan.serverux.dataimpl.MrcGetPairInf_Input;
import lanvivan.serverux.dataimpl.MrcGetPairInf_Output;
import lanvivan.serverux.dataimpl.SIgetPairFilter;
import lanvivan.serverux.dataimpl.SIgetPairParam;
import lanvivan.sn2.model.SJmoException;
import lanvivan.sn2.model.SJmoUtility;
import lanvivan.sn2.model.data.SJmoModelDataMgr;
import lanvivan.sn2.model.data.util.SJmoDataUtility;
import lanvivan.sn2.model.data.util.SJmoLdevUtility;
import lanvivan.sn2.model.data.util.SJmoReplicationUtility;
import lanvivan.sn2.model.inf.SJmoDataMacro_IF;
import lanvivan.sn2.model.inf.SJmoKeyValueDefine_IF;

/***********************************************************
 * ローカルレプリケーションペア情報の更新用クラス<BR>
 * RMIを経由し、ターゲット装置よりローカルレプリケーションのペア情報を取得し、<BR>
 * その後、DataManagerクラスを経由でmodelDataへ設定する<BR><BR>
 * 1.DiffCUを起点としてvolPosInfを取得<BR>
 * 2.volPosInfより、ペア情報取得用のLDEVIndexを作成<BR>
 *   この時、取得すべき対象LDEVが一つも存在しないときは、ダミーのLDEVIndexを使用する<BR>
 * 3.RMI経由で、MRCFgetPairStatusExを取得<BR>
 * 4.MRCFgetPairStatusExより、pairInfo情報を取得<BR>
 * 5.取得したペア情報をmodelDataへ設定<BR>
 * <BR>
 * 異常時には保守用ログを格納する<BR>
 **********************************************************
 */
public class SJmoLocalReplicationPairUpdate extends SJmoDataUpDateByPairVolInf implements SJmoKeyValueDefine_IF
{
    /*----ArrayList---*/
    protected ArrayList<Integer> alSiPairInfLdevIndex  = new ArrayList<Integer>();
    /**
     * LDEVs whose volPosInf has bit 0x400000 set; getRmiDataTiRootLdev sends them in one request.
     */
    protected ArrayList<RJiLDEVIndex> alTiPairPLdevIndex        = new ArrayList<RJiLDEVIndex>();
    /**
     * LDEVs whose volPosInf has bit 0x800000 set; getRmiDataTiPairOfSecondaryVol sends them in one
     * request.
     */
    protected ArrayList<RJiLDEVIndex> alTiPairSLdevIndex        = new ArrayList<RJiLDEVIndex>();
    
    /**
     * SIペア情報取得対象のLDEVが存在しない場合のフラグ。(true:存在しない/ false:存在する)
     */
    protected boolean bSiPairSizeZeroGetChk = false;
    protected boolean bQsPairSizeZeroGetChk = false;
    
//*******************************************************
//  サブメソッド
    /**
     * 各LDEVのvolPosInfより、SIペア情報、QUICK Shadow/mirror[TC]ペア情報のLDEV Indexをそれぞれセットする<BR>
     * <BR>
     * @exception SJmoException CU Indexが取得できない場合<BR>
     */
    protected void setPairInfoLdevIndex() throws SJmoException
    {
        // Packed int index from SJmoLdevUtility; it is the key for the volPosInf lookup and also
        // the value stored in the SI list.
        int iLdevIndex  = 0;
        int iCuCnt      = 0;
        int iLdevCnt    = 0;
        int iVolPosInf  = 0;
        RJiLDEVIndex ldIdx = null;
        RJiCUIndex cuIdx = null;
        
        //取得CU IdList
        m_CUIndex = getDiffCuIndex();
        // m_CUIndex is kept in a field because setModelData later passes the same CU list to
        // dataMgr.
        if(m_CUIndex != null)
        {
            // 取得CU IdList単位のループ
            for(iCuCnt = 0;iCuCnt < m_CUIndex.length;iCuCnt++)
            {
                // Each LDEV number from 0 to MAX_LDEV_CU - 1 of this CU is checked, always with
                // LDKC 0.
                cuIdx = m_CUIndex[iCuCnt];

                // LDEV単位のループ
                for(iLdevCnt = 0;iLdevCnt < SJmoDataMacro_IF.MAX_LDEV_CU;iLdevCnt++)
                {
                    //LdevIndexの生成
                    iLdevIndex = SJmoLdevUtility.getLdevIndex( (short)0, cuIdx.getSCU(), (short)iLdevCnt);

                    //LDEVのvolPosInfを取得
                    iVolPosInf = volPosInf.getIVolPosBitMap(iLdevIndex);

                    // The three checks are independent, so one LDEV can enter several lists. For
                    // example, 0x400080 matches the SI check (0x80 is in mask 0x3000084) and also
                    // the primary check.
                    if(true == bSISIMFPairVolPosChk(iVolPosInf))
                    {
                        // The SI list stores the int form, because intArrayCast later turns a
                        // slice of it into the filter array.
                        alSiPairInfLdevIndex.add(iLdevIndex);
                    }
                    if(true == bQSPVolVolPosChk(iVolPosInf))
                    {
                        // The other two lists store RJiLDEVIndex objects because the request
                        // builders read LDKC, CU and LDEV separately. A fresh object is made for
                        // each add.
                        ldIdx = new RJiLDEVIndex();
                        // 該当のLDEV indexを格納
                        ldIdx.setLDEVIndex((short)0, cuIdx.getSCU(), (short)iLdevCnt);
                        
                        alTiPairPLdevIndex.add(ldIdx);
                    }
                    if(true == bQSSVolVolPosChk(iVolPosInf))
                    {
                        ldIdx = new RJiLDEVIndex();
                        // 該当のLDEV indexを格納
                        ldIdx.setLDEVIndex((short)0, cuIdx.getSCU(), (short)iLdevCnt);
                        
                        alTiPairSLdevIndex.add(ldIdx);
                    }
                }
            }
        }
        else
        {
            // With no CU list nothing can be scanned, so the method logs and throws the exception
            // built by throwExp.
            m_strLog = "[SJmoLocalReplicationPairUpdate]m_cuIndex is null";
            putLog(m_strLog);
            throw throwExp("SJmoLocalReplicationPairUpdate", "setPairInfoLdevIndex");
        }
    }
    
    /*****************************************************
     * 取得対象のLDEVが存在しない場合に使用する、ダミーのLDEVIndex配列を返す<BR>
     * @return int[] ダミーのLDEVIndex配列<BR>
     ****************************************************/
    private int[] iMakeDummyLdevIndex()
    {
        // Always a one-element array, so the filter is never empty and the request still returns
        // the pair summary that getRmiData stores.
        int[] iLdevIndex = new int[] {1};
        
        return iLdevIndex;
    }
    /*****************************************************
     * 引数で指定されたvolPosInfがSISIMFのペア構成<BR>
     * に該当しているか否かを取得する<BR>
     * <IN>
     * @param int iVolPosInf LDEV個別情報のvolPosInf<BR>
     * @return boolean bRet :true 該当している :false 該当していない<BR>
     ****************************************************/
    private boolean bSISIMFPairVolPosChk(int iVolPosInf)
    {
        // Returns true when any of three tests passes: a bit of mask 0x3000084 is set, bit 0x10 is
        // set without 0x8, or bit 0x200 is set without 0x100. Worked values: 0x10 gives true, 0x18
        // gives false, 0x200 gives true, 0x300 gives false.
        boolean  bRet      = false;

        // 0x3000084のいずれかのビットが立っている場合
        if((iVolPosInf & 0x3000084) != 0)
        {
            bRet = true;
        }
        // The paired-bit tests run only when the mask test failed, so a set mask bit gives true
        // whatever the paired bits hold.
        if(bRet==false)
        {   
            // 0x8が立っておらず、0x10が立っている場合
            if((iVolPosInf & 0x8) == 0)
            {   
                if((iVolPosInf & 0x10) != 0)
                {
                    bRet = true;
                }
            }
        }
        if(bRet==false)
        {   
            // 0x100が立っておらず、0x200が立っている場合
            if((iVolPosInf & 0x100) == 0)
            {   
                if((iVolPosInf & 0x200) != 0)
                {
                    bRet = true;
                }
            }
        }
        return bRet;
    }
    /*****************************************************
     * 引数で指定されたvolPosInfがQUICK Shadow/mirror [TC]の<BR>
     * PrimaryのペアLDEV構成<BR>
     * に該当しているか否かを取得する<BR>
     * <IN>
     * @param int iVolPosInf LDEV個別情報のvolPosInf<BR>
     * @return boolean bRet :true 該当している :false 該当していない<BR>
     ****************************************************/
    private boolean bQSPVolVolPosChk(int iVolPosInf)
    {
        // True only when bit 0x400000 is set; all other bits are ignored.
        boolean  bRet      = false;
        // QUICK Shadow/MirrorのPrimaryの場合
        if((iVolPosInf & 0x400000) != 0)
        {
            bRet = true;
        }
        
        return bRet;
    }
    /*****************************************************
     * 引数で指定されたvolPosInfがQUICK Shadow/mirror [TC]の<BR>
     * SecondaryのペアLDEV構成<BR>
     * に該当しているか否かを取得する<BR>
     * <IN>
     * @param int iVolPosInf LDEV個別情報のvolPosInf<BR>
     * @return boolean bRet :true 該当している :false 該当していない<BR>
     ****************************************************/
    private boolean bQSSVolVolPosChk(int iVolPosInf)
    {
        // True only when bit 0x800000 is set; all other bits are ignored.
        boolean  bRet      = false;
        // QUICK Shadow/MirrorのSecondaryの場合
        if((iVolPosInf & 0x800000) != 0)
        {
            bRet = true;
        }
        
        return bRet;
    }
//*******************************************************
//  オーバーライド
    @Override
    protected ArrayList getRmiData() throws SJmoException
    {
        int iSiLdevIndex[] = null;
        SIgetPairParam siPairParam = null;
        SIgetPairFilter siFilter = null;
        MrcGetPairInf_Input siInput = null;
        MrcGetPairInf_Output siOutput = null;
        MRCFgetPairStatusEx PairInf = null;
        ArrayList objRet = new ArrayList();
        ArrayList<MRCFgetPairLdev> alSiPairInfList = new ArrayList<MRCFgetPairLdev>();
        MRCFgetPairLdev[] pairLdevInfList = null;
        MRCFgetPairLdev pairLdevInf = null;
        int iLdevIndexSize;
        int iLdevSizeTmp;
        int iStartIndex = 0;
        int iPairInfGetCount = 0;
        boolean bSiPairSummaryInfGetChk = false;
        
        SanResponse tiRootLdevRes = null;
        SanResponse tiPairsRes = null;
        
        // volPosInf must be loaded first, because setPairInfoLdevIndex reads it for every LDEV.
        try
        {
            //volPosInf情報を取得
            super.getVolPosInf();
            //SIペア構成、QUICK Shadow/Mirror [TC]ペア構成のCU,LDEV_index情報を取得
            setPairInfoLdevIndex();
            
            //SIペア情報取得用パラメータの作成
            siPairParam = new SIgetPairParam();
            siPairParam.setSTgtPp((short) -32754);
            // The same param and filter objects are reused for every request in the loop; only the
            // LDEV array set on the filter changes.
            siFilter = new SIgetPairFilter();
            
            //SIペア構成の情報を取得するため、ループを開始
            while((bSiPairSummaryInfGetChk == false) || (alSiPairInfLdevIndex.size() > 0))
            {
                //LDEVIndexが存在しない場合でも、ダミーのLDEVIndexでペア情報を取得
                if(alSiPairInfLdevIndex.size() == 0)
                {
                    // With no SI LDEVs the loop still sends one request using the dummy index. The
                    // pass then ends at the size comparison, since any count is at least zero.
                    iSiLdevIndex = iMakeDummyLdevIndex();
                    // Tells setModelData to drop the pair LDEVs returned for the dummy request and
                    // use an empty array, while the summary is still kept.
                    bSiPairSizeZeroGetChk = true;
                }
                else
                {
                    // iLdevSizeTmp is the count of entries from iStartIndex to the end of the
                    // list.
                    iLdevIndexSize = 0;
                    iLdevSizeTmp = alSiPairInfLdevIndex.subList(iStartIndex, alSiPairInfLdevIndex.size()).size();
                    //最大4096でLDEV情報を取得する
                    if(iLdevSizeTmp > 4096)
                    {
                        // Each request carries at most 4096 indexes. For example, with 10000
                        // entries and iStartIndex 0, the first batch covers entries 0 to 4095.
                        iLdevIndexSize = 4096;
                    }
                    else
                    {
                        iLdevIndexSize = iLdevSizeTmp;
                    }
                    //RMI通信で取得する、対象LDEVを退避
                    iSiLdevIndex = SJmoDataUtility.intArrayCast(alSiPairInfLdevIndex.subList(iStartIndex, iStartIndex + iLdevIndexSize));
                    
                    //そもそも、取得させるLDEV情報が０の場合はRMI取得を行わない
                    if(iSiLdevIndex.length == 0)
                    {
                        // When iStartIndex has reached the end of the list, no indexes remain; the
                        // loop logs the size and exits without sending a request.
                        SJmoUtility.putLogDetail(this.getClass().getSimpleName() , "getRmiData" , "Acquisition demand LDEV list size = " + iSiLdevIndex.length);
                        //ループを抜ける
                        break;
                    }
                }
                siFilter.setLDEVIndex(iSiLdevIndex);
                siPairParam.setSiFlt(siFilter);
                
                //MrcGetPairInf_Inputを作成
                //RMIを経由し、ストレージからペア情報を取得
                siInput = new MrcGetPairInf_Input(siPairParam);
                // A null result logs and throws, so every later step can assume a response.
                siOutput = (MrcGetPairInf_Output)(m_supAgnt.getDataInf(siInput , false));
                
                if(siOutput == null)
                {
                    /*ログ出力3*/
                    m_strLog = "[SJmoLocalReplicationPairUpdate]getRmi:getDataInf return is [siOutput]null";
                    putLog(m_strLog);
                    throw throwExp("SJmoLocalReplicationPairUpdate" , "getRmiData");
                }
                
                PairInf = siOutput.getInf();
                // Only the first response's summary goes into position 0; later batches add only
                // their pair LDEVs.
                if(bSiPairSummaryInfGetChk ==false)
                {
                    //返却データに退避
                    objRet.add(PairInf);
                    bSiPairSummaryInfGetChk = true;
                }
                
                pairLdevInfList = (MRCFgetPairLdev[])PairInf.getPairLdev();
                // MRCFgetPairStatusExよりSI情報のみ取得
                // SIペアが存在しているか否かのチェック
                for(int iPairLdevCnt = 0; iPairLdevCnt < pairLdevInfList.length; iPairLdevCnt++)
                {
                    pairLdevInf = pairLdevInfList[iPairLdevCnt];
                    
                    // Entries with volAtrb bit 4 are added only when they carry pair info. The
                    // first such entry with an empty pair list ends the scan of this response, and
                    // the entries after it are not examined.
                    if((pairLdevInf.getVolAtrb() & 4)!= 0)
                    {
                        //ペア情報が無い場合はLDEVのループを抜ける
                        if(pairLdevInf.getAlPairInf().size() == 0)
                        {
                            break;
                        }
                        //ミラーLDEVを追加
                        alSiPairInfList.add(pairLdevInf);
                    }
                    else
                    {
                        // Other entries are added when volAtrb bit 0x80 is set or iFcRelation has
                        // bit 1 or bit 2 set.
                        int iFcRelation = pairLdevInf.getIFcRelation();
                        if((pairLdevInf.getVolAtrb() & 0x80)!= 0 ||
                           (iFcRelation & 1) != 0 ||
                           (iFcRelation & 2) != 0)
                        {
                            //SIペア構成のLDEVを追加
                            alSiPairInfList.add(pairLdevInf);
                        }
                    }
                }
                
                //対象LDEV数分のペア情報を取得済みの場合
                if(alSiPairInfList.size() >= alSiPairInfLdevIndex.size())
                {
                    //ループを抜ける
                    break;
                }
                else
                {
                    // The next batch starts at the number of pair LDEVs collected so far, not at
                    // the number of indexes sent. For example, 10000 requested and 4096 collected
                    // makes the next start 4096. A response that yields fewer entries than
                    // requested causes the next request to resend from that count.
                    iStartIndex = alSiPairInfList.size();
                    //取得回数が25回に達した場合は異常とする
                    iPairInfGetCount++;
                    // The counter grows only on incomplete passes, so when every batch fills, at
                    // most 25 × 4096 = 102400 SI LDEVs can be collected. At 102401 the 25th pass
                    // is still incomplete and the method throws.
                    if(iPairInfGetCount >= 25)
                    {
                        /*ログ出力3*/
                        m_strLog = "[SJmoLocalReplicationPairUpdate]getRmi:PairInfGetCount:25Over";
                        putLog(m_strLog);
                        throw throwExp("SJmoLocalReplicationPairUpdate" , "getRmiData");
                    }
                }
            }
            
            // Position 1 holds the collected SI pair LDEVs, which is empty when no entry
            // qualified.
            objRet.add(alSiPairInfList);
            
            if( alTiPairPLdevIndex.size() == 0 )
            { 
                // The null placeholder keeps the list at exactly four positions, which
                // setModelData requires. Position 3 is filled the same way below.
                objRet.add(null);
            }
            else
            {
                // The response is passed to checkKeyValueErrorInfo before it is stored in position
                // 2.
                tiRootLdevRes = getRmiDataTiRootLdev();
                // Error情報のチェック
                SJmoReplicationUtility.checkKeyValueErrorInfo( tiRootLdevRes );
                
                objRet.add(tiRootLdevRes);
            }
            
            if( alTiPairSLdevIndex.size() == 0 )
            {   
                objRet.add(null);
            }
            else
            {
                // The response is passed to checkKeyValueErrorInfo before it is stored in position
                // 3.
                tiPairsRes = getRmiDataTiPairOfSecondaryVol();
                // Error情報のチェック
                SJmoReplicationUtility.checkKeyValueErrorInfo( tiPairsRes );
                
                objRet.add(tiPairsRes);
            }
            
        }
        catch(SJmoException moExp)
        {
            /*ログ出力3*/
            m_strLog = "[SJmoLocalReplicationPairUpdate]getRmiData[Catch SJmoException.]";
            // SJmoException from any step above is logged once here and rethrown unchanged.
            putLog(m_strLog);
            throw moExp;
        }
        
        return objRet;
    }
    
    /**
     * Builds one "MRCFreadSnapshotRootLdevInfo" request listing every primary LDEV under
     * "RootLdevs" as a three-int Id of LDKC, CU and LDEV, and returns the raw response. A
     * SanDataException raised in the try block is logged and replaced by throwExp's exception.
     */
    private SanResponse getRmiDataTiRootLdev()
    {
        SanResponse tiRootLdevRes = null;
        
        try
        {
            SanRequest tiRootLdevReq = null;
            SanList reqLdevsList = null;
            
            tiRootLdevReq = m_supAgnt.newRequest("MRCFreadSnapshotRootLdevInfo");
            reqLdevsList = tiRootLdevReq.newList("RootLdevs");
    
            for( RJiLDEVIndex rjiLdev : alTiPairPLdevIndex )
            {
                int iLdevId[] = new int[3];
                iLdevId[ 0 ] = rjiLdev.getSLDKC();
                iLdevId[ 1 ] = rjiLdev.getSCU();
                iLdevId[ 2 ] = rjiLdev.getSLDEV();
                
                SanObject id = reqLdevsList.addObj();
                id.putIntArray("Id", iLdevId);              //LDEVID(固定3個)
            }
            tiRootLdevRes = m_supAgnt.getDataInf( tiRootLdevReq, false);
            
        }
        catch (SanDataException ex)
        {
            SJmoUtility.putLogDetail("SJmoLocalReplicationPairUpdate", "getRmiDataTiRootLdev","SanDataException:" + ex.getMessage());
            throw throwExp("SJmoLocalReplicationPairUpdate","getRmiDataTiRootLdev");
        }
        
        return tiRootLdevRes;
    }
    
    /**
     * Builds one "MRCFreadTiPairOfSecondaryVolumes" request for every secondary LDEV and returns
     * the raw response, with the same SanDataException handling as getRmiDataTiRootLdev.
     */
    private SanResponse getRmiDataTiPairOfSecondaryVol()
    {
        SanResponse tiPairs = null;
        
        try
        {
            SanRequest tiPairOfSvol = null;
            SanList reqLdevsList = null;
            
            tiPairOfSvol = m_supAgnt.newRequest("MRCFreadTiPairOfSecondaryVolumes");
            reqLdevsList = tiPairOfSvol.newList("SecondaryVolumes");
    
            for( RJiLDEVIndex rjiLdev : alTiPairSLdevIndex )
            {
                int iLdevId[] = new int[3];
                iLdevId[ 0 ] = rjiLdev.getSLDKC();
                iLdevId[ 1 ] = rjiLdev.getSCU();
                iLdevId[ 2 ] = rjiLdev.getSLDEV();
                
                SanObject ldev = reqLdevsList.addObj();
                // Unlike the root-LDEV request, each list entry wraps its Id inside a nested
                // "Ldev" object.
                SanObject id = ldev.newObj("Ldev");
                id.putIntArray("Id", iLdevId);              //LDEVID(固定3個)
            }
        
            tiPairs = m_supAgnt.getDataInf( tiPairOfSvol, false);
        }
        catch (SanDataException ex)
        {
            SJmoUtility.putLogDetail("SJmoLocalReplicationPairUpdate", "getRmiDataTiPairOfSecondaryVol","SanDataException:" + ex.getMessage());
            throw throwExp("SJmoLocalReplicationPairUpdate","getRmiDataTiPairOfSecondaryVol");
        }
        
        return tiPairs;
    }
    
    /**
     * Checks the list from getRmiData. A null or wrongly typed value at position 0 or 1, a wrong
     * size, or a wrong type at position 2 or 3 logs and throws. A null at position 2 or 3 is
     * accepted and handed to dataMgr as null.
     */
    @Override
    protected boolean setModelData(SJmoModelDataMgr dataMgr , Object objRmi) throws SJmoException
    {
        //返値
        boolean bRet = true;
        //objRmiの変換用変数
        ArrayList<MRCFgetPairLdev> alMrcfPairLdevList = new ArrayList<MRCFgetPairLdev>();
        ArrayList alObjRmi = new ArrayList();
        MRCFgetPairStatusEx rmiSiPairSummary                = null;
        MRCFgetPairLdev []  rmiSiPairVolInfo                 = null;
        
        SanResponse tiRootLdevRes = null;
        SanResponse tiPairsRes = null;
        
        //objRmiがnullでないか
        if(objRmi != null)
        {
            //objRmiがArrayListにキャストできるか
            if(objRmi instanceof ArrayList)
            {
                alObjRmi = (ArrayList)objRmi;
                // Exactly four positions are required, matching what getRmiData always adds.
                if(alObjRmi.size() == 4)
                {
                    //alObjRmi.get(0)がnullでないか
                    if(alObjRmi.get(0) != null)
                    {
                        //alObjRmi.get(0)がMRCFgetPairStatusExにキャストできるか
                        if(alObjRmi.get(0) instanceof MRCFgetPairStatusEx)
                        {
                            rmiSiPairSummary = (MRCFgetPairStatusEx)alObjRmi.get(0);
                            //alObjRmi.get(1)がnullでないか
                            if(alObjRmi.get(1) != null)
                            {
                                //alObjRmi.get(1)がArrayListにキャストできるか
                                if(alObjRmi.get(1) instanceof ArrayList)
                                {
                                    alMrcfPairLdevList = (ArrayList)alObjRmi.get(1);
                                    
                                    // SIペア取得対象のLDEVが無い場合は、空のペア情報とする
                                    if( !bSiPairSizeZeroGetChk )
                                    {
                                    // When real SI LDEVs were requested, the collected entries are
                                    // copied into an array for dataMgr.
                                    rmiSiPairVolInfo = (MRCFgetPairLdev[])alMrcfPairLdevList.toArray(new MRCFgetPairLdev[alMrcfPairLdevList.size()]);
                                    }
                                    else
                                    {
                                        // After the dummy request, its returned entries are
                                        // discarded, giving an empty pair array.
                                        rmiSiPairVolInfo = new MRCFgetPairLdev[0];
                                    }
                                    
                                    if( alObjRmi.get(2) != null )
                                    {
                                        if( !(alObjRmi.get(2) instanceof SanResponse))
                                        {
                                            /*ログ出力3*/
                                            m_strLog = "[SJmoLocalReplicationPairUpdate]setModelData:objRmi[2] not cast SanResponse";
                                            putLog(m_strLog);
                                            throw throwExp("SJmoLocalReplicationPairUpdate" , "setModelData");
                                        }
                                        tiRootLdevRes = (SanResponse)alObjRmi.get(2);
                                    }
                                    
                                    if( alObjRmi.get(3) != null )
                                    {
                                        if( !(alObjRmi.get(3) instanceof SanResponse))
                                        {
                                            /*ログ出力3*/
                                            m_strLog = "[SJmoLocalReplicationPairUpdate]setModelData:objRmi[3] not cast SanResponse";
                                            putLog(m_strLog);
                                            throw throwExp("SJmoLocalReplicationPairUpdate" , "setModelData");
                                        }
                                        tiPairsRes = (SanResponse)alObjRmi.get(3);
                                    }
                                }
                                else
                                {
                                    /*ログ出力3*/
                                    m_strLog = "[SJmoLocalReplicationPairUpdate]setModelData:objRmi[1] not cast ArrayList";
                                    putLog(m_strLog);
                                    throw throwExp("SJmoLocalReplicationPairUpdate" , "setModelData");
                                }
                            }
                            else
                            {
                                /*ログ出力3*/
                                m_strLog = "[SJmoLocalReplicationPairUpdate]setModelData:objRmi[1] is null";
                                putLog(m_strLog);
                                throw throwExp("SJmoLocalReplicationPairUpdate" , "setModelData");
                            }
                        }
                        else
                        {
                            /*ログ出力3*/
                            m_strLog = "[SJmoLocalReplicationPairUpdate]setModelData:objRmi[0] not cast MRCFgetPairStatusEx";
                            putLog(m_strLog);
                            throw throwExp("SJmoLocalReplicationPairUpdate" , "setModelData");
                        }
                    }
                    else
                    {
                        /*ログ出力3*/
                        m_strLog = "[SJmoLocalReplicationPairUpdate]setModelData:objRmi[0] is null";
                        putLog(m_strLog);
                        throw throwExp("SJmoLocalReplicationPairUpdate" , "setModelData");
                    }
                }
                else
                {
                    /*ログ出力3*/
                    m_strLog = "[SJmoLocalReplicationPairUpdate]setModelData:alobjRmi is not Size";
                    putLog(m_strLog);
                    throw throwExp("SJmoLocalReplicationPairUpdate" , "setModelData");
                }
                
            }
            else
            {
                /*ログ出力3*/
                m_strLog = "[SJmoLocalReplicationPairUpdate]setModelData:objRmi not cast ArrayList";
                putLog(m_strLog);
                throw throwExp("SJmoLocalReplicationPairUpdate" , "setModelData");
            }
        }
        else
        {
            /*ログ出力3*/
            m_strLog = "[SJmoLocalReplicationPairUpdate]setModelData:objRmi is null";
            putLog(m_strLog);
            throw throwExp("SJmoLocalReplicationPairUpdate" , "setModelData");
        }
        
        try
        {
            //Dataの更新
            dataMgr.setRenewLocalReplicationTiPvolInfo( tiRootLdevRes, m_CUIndex );
            // The three updates run in this order, and the m_CUIndex they receive is the list set
            // by setPairInfoLdevIndex during getRmiData.
            dataMgr.setRenewLocalReplicationSummary(rmiSiPairSummary);
            dataMgr.setRenewLocalReplicationPairInfo(rmiSiPairVolInfo , tiPairsRes, m_CUIndex );
        }
        catch(SJmoException moExp)
        {
            // SJmoException from dataMgr is rethrown unchanged; bRet is returned as true only if
            // all three updates complete.
            throw moExp;
        }
        //------------------------------------------------------
        return bRet;
    }
}
