package lanvivan.sn2.controller.com;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import lanvivan.serversx.data.RJiLDEVIndex;
import lanvivan.serverux.dataimpl.MRCFErrorDetail;
import lanvivan.serverux.dataimpl.MRCFErrorInf;
import lanvivan.serverux.dataimpl.MRCFctgDetail;
import lanvivan.serverux.dataimpl.MRCFctgInf;
import lanvivan.serverux.dataimpl.MRCFgetPairRate;
import lanvivan.serverux.dataimpl.MRCFgetPairRateDetail;
import lanvivan.serverux.dataimpl.MRCFgetPairRate_IN;
import lanvivan.serverux.dataimpl.MRCFgetPairRate_OUT;
import lanvivan.serverux.dataimpl.MRCFsetAtrbMain;
import lanvivan.serverux.dataimpl.MRCFsetAttribute;
import lanvivan.serverux.dataimpl.MRCFsetQSPairDetail;
import lanvivan.serverux.dataimpl.MRCFsetQSPairInfo_OUT;
import lanvivan.serverux.dataimpl.MRCFsetQSPairMain;
import lanvivan.sn2.controller.wizard.replication.com.SJctrCTGInfo;
import lanvivan.sn2.controller.wizard.replication.com.SJctrGetMRCFgetPairRate;
import lanvivan.sn2.controller.wizard.replication.com.SJctrLReplicaOperationError;
import lanvivan.sn2.model.connector.SJmoGetDirect;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevLuseInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevNicknameInfo;
import lanvivan.sn2.model.data.SJmoThroughRmiData;
import lanvivan.sn2.model.data.replication.local.SJmoLocalReplicationPairVolInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

/**
 * Static helpers that convert replication pair, reserve volume and CTG selections into request
 * objects and convert replies back into controller errors.
 */
public class SJctrReplicationUtility extends SJctrStringUtility
    implements SJctrGuidIdDefinition {

    /**
     * Utility for setting the result for operating copy.
     * @param resultObject Return value from applying parameters.
     * @param copytype Copy type.
     * @return Return value has 0:ArrayList<SJctrError> 1:SJctrError.
     *          If the return value is null, setting result failed.
     */
    public static List<Object> getOperateCopyApplyResult(Object resultObject, short copytype){
        
        // Any copy type other than 0 to 3 is only logged, and null is returned, which callers
        // treat as a failed setting of the result.
        List<Object> result = null;
        // Copy types 0 and 1 return MRCFErrorInf,
        // copy types 2 and 3 return MRCFsetQSPairInfo_OUT.
        if(0 == copytype
                                || 1 == copytype){
            result = setApplyResultForSISIMF(resultObject); // MRCFErrorInf is used.
        // Use MRCFsetQSPairInfo_OUT.
        }else if(2 == copytype
                                || 3 == copytype){
            result = setApplyResultForSnapshot(resultObject);
        
        }else{
            SJctrLogUty.error(SJctrReplicationUtility.class.getSimpleName(),
                              "getOperateCopyApplyResult",
                              "Copy type is invalid.".concat(" Copy Type = ").concat(String.valueOf(copytype)));
        }
        return result;
    }

    /**
     * Converts the reply for copy types 0 and 1 into the two-element result list described on
     * getOperateCopyApplyResult.
     */
    private static List<Object> setApplyResultForSISIMF(Object resultObject) {
        List<Object> ret = new ArrayList<Object>(2);
        List<SJctrError> resultData = null;
        
        int funcErc = 0xD1;
        int moduleErc = 0x16;
        int delegateErc = 0x000;
        
        // A null result, like a result of the wrong type, keeps the default function and module
        // codes but replaces the delegate code; resultData stays null in both cases.
        if(null == resultObject){
            delegateErc = 0x01A1F9;
    
        }else if(resultObject instanceof MRCFErrorInf){
            MRCFErrorInf errinf = (MRCFErrorInf) resultObject;
        
            MRCFErrorDetail[] detailarr = errinf.getErrorDetail();
        
            // With a null detail array resultData stays null, which differs from an empty list
            // returned when details exist but all succeeded; callers must handle both.
            if(null != detailarr){
                resultData = new ArrayList<SJctrError>(detailarr.length);
                for (MRCFErrorDetail detail : detailarr) {
                    if(null != detail){
                        // set SJctrError
                        int detailesult = detail.getErrCode();
                        if(0 != detailesult){
                            // success if 0, failed if otherwise
                            SJmoLdevIndex svol = new SJmoLdevIndex();
                            svol.setSLdkc(detail.getSvolLdkc());
                            svol.setSCu(detail.getSvolCu());
                            svol.setSLdev(detail.getSvolLdev());
                            // Only the secondary volume is reported for these copy types; the
                            // snapshot variant also reports the primary volume and the MU number.
                            SJctrLReplicaOperationError applyResult = new SJctrLReplicaOperationError(
                                                                getErrFuncCode(detail.getIErrorDetect()),
                                                                getErrModulePart(detail.getIErrorDetect()),
                                                                detailesult,
                                                                svol);
                            resultData.add(applyResult);
                        }
                    }
                }
                // Set the detail error erc if the size of resultData is greater than 0.
                // If the size is 0, default error code are used.
                if(0 < resultData.size()){
                    // The summary result and its error part are taken from errinf only when at
                    // least one detail failed; the function and module codes are both derived from
                    // the same error part value.
                    delegateErc = errinf.getRslt();
                    funcErc = getErrFuncCode(errinf.getIErrorPart());
                    moduleErc = getErrModulePart(errinf.getIErrorPart());
                }
            }
        }else{
            delegateErc = 0x01A1F9;
            SJctrLogUty.error(SJctrReplicationUtility.class.getSimpleName(),
                              "setApplyResultForSISIMF",
                              "The parameter is not instance of MRCFErrorInf.");
        }
        // The returned list always has exactly two elements, index 0 the list of failed-pair
        // errors (possibly null) and index 1 the summary error, regardless of which branch ran.
        SJctrError result = new SJctrError(funcErc, moduleErc, delegateErc);
        ret.add(resultData);
        ret.add(result);
        return ret;
    }

    /**
     * Converts the reply for copy types 2 and 3, read from the pair result inside
     * MRCFsetQSPairInfo_OUT, into the same two-element shape.
     */
    private static List<Object> setApplyResultForSnapshot(Object resultObject) {
        List<Object> ret = new ArrayList<Object>(2);
        List<SJctrError> resultData = null;
        
        int funcErc = 0xD1;
        int moduleErc = 0x16;
        int delegateErc = 0x000;
        
        if(null == resultObject){
            delegateErc = 0x01A1F9;
        }else if(resultObject instanceof MRCFsetQSPairInfo_OUT){
            MRCFsetQSPairMain pairout = ((MRCFsetQSPairInfo_OUT) resultObject).getResult();
            // A null pair result or null detail array leaves resultData null and the default codes
            // unchanged, with delegate code 0.
            if(null != pairout){
                MRCFsetQSPairDetail[] detailarr = pairout.getPairInf();
                if(null != detailarr){
                    resultData = new ArrayList<SJctrError>(detailarr.length);
                    for (MRCFsetQSPairDetail detail : detailarr) {
                        if(null != detail){
                            int detailesult = detail.getIErrorCode();
                            if(0 != detailesult){
                                // success if 0, failed if otherwise
                                RJiLDEVIndex rmiPvolLdevIndex =  detail.getPVolIndex();
                                SJmoLdevIndex pvol = new SJmoLdevIndex();
                                pvol.setSLdkc(rmiPvolLdevIndex.getSLDKC());
                                pvol.setSCu(rmiPvolLdevIndex.getSCU());
                                pvol.setSLdev(rmiPvolLdevIndex.getSLDEV());
                                
                                RJiLDEVIndex rmiSvolLdevIndex =  detail.getSVolIndex();
                                SJmoLdevIndex svol = new SJmoLdevIndex();
                                svol.setSLdkc(rmiSvolLdevIndex.getSLDKC());
                                svol.setSCu(rmiSvolLdevIndex.getSCU());
                                svol.setSLdev(rmiSvolLdevIndex.getSLDEV());
                                
                                SJctrLReplicaOperationError applyResult = new SJctrLReplicaOperationError(
                                                            getErrFuncCode(detail.getIErrorDetect()),
                                                            getErrModulePart(detail.getIErrorDetect()),
                                                            detailesult,
                                                            pvol,
                                                            Short.valueOf(detail.getSMuNum()),
                                                            svol);
                                resultData.add(applyResult);
                            }
                        }
                    }
                    // Set the detail error erc if the size of resultData is greater than 0.
                    // If the size is 0, default error code are used.
                    if(0 < resultData.size()){
                        delegateErc = pairout.getIResult();
                        funcErc = getErrFuncCode(pairout.getIErrorDetect());
                        moduleErc = getErrModulePart(pairout.getIErrorDetect());
                    }
                }
            }
        }else{
            delegateErc = 0x01A1F9;
            SJctrLogUty.error(SJctrReplicationUtility.class.getSimpleName(),
                              "setApplyResultForSnapshot",
                              "The parameter is not instance of MRCFsetQSPairInfo_OUT.");
        }
        SJctrError result = new SJctrError(funcErc, moduleErc, delegateErc);
        ret.add(resultData);
        ret.add(result);
        return ret;
    }

    /**
     * Create data for all pairs to set Snapshot pair.<br>
     * @param pairInfoList Use column info of SnapShot or DynamicSnapShot<br>
     * @param kind Command kind.
     * @param cmdopt Command option.
     * @return applying parameters.
     */
    public static MRCFsetQSPairDetail[] createSnapshotApplyDataDetail(
        List<SJmoLocalReplicationPairVolInfo> pairInfoList, short kind, short cmdopt) {

        MRCFsetQSPairDetail[] applyParamArr = null;
        if(null != pairInfoList){
            // The array matches the list size and order; a null list returns null, an empty list
            // returns an empty array, and a null element fails on its first getter.
            applyParamArr = new MRCFsetQSPairDetail[pairInfoList.size()];
            for(int i = 0; i < pairInfoList.size(); i++){
                SJmoLocalReplicationPairVolInfo rowInfo = pairInfoList.get(i);
                MRCFsetQSPairDetail applyParam = new MRCFsetQSPairDetail();
                applyParam.setSCmdKind(kind);
                // Plain snapshot pairs always use snapshot kind 0 and never set pair kind,
                // cascade, clone or copy pace; the dynamic variant sets these fields.
                applyParam.setSSnapshotKind((short)0);
                applyParam.setSCmdOpt(cmdopt);
                
                RJiLDEVIndex rmiPLdevIndex = new RJiLDEVIndex();
                rmiPLdevIndex.setLDEVIndex(rowInfo.getPVolIndex().getSLdkc(),
                                           rowInfo.getPVolIndex().getSCu(),
                                           rowInfo.getPVolIndex().getSLdev());
                applyParam.setPVolIndex(rmiPLdevIndex);
                
                RJiLDEVIndex rmiSLdevIndex = new RJiLDEVIndex();
                rmiSLdevIndex.setLDEVIndex(rowInfo.getSLdkc(),
                                           rowInfo.getSCu(),
                                           rowInfo.getSLdev());
                applyParam.setSVolIndex(rmiSLdevIndex);
                
                applyParam.setSMuNum(rowInfo.getSMuNum());
                // The pool ID is narrowed from int to short; IDs outside the short range would
                // wrap.
                applyParam.setSPoolId((short)rowInfo.getISVolPoolId());
                
                // Set data
                applyParamArr[i] = applyParam;
            }
        }
        
        return applyParamArr;
    }

    /**
     * Create data for all pairs to set Snapshot pair.<br>
     * @param pairInfoList Use column info of DynamicSnapShot<br>
     * @param kind Command kind.
     * @param cmdopt Command option.
     * @param copypace Copy pace for cascade clone pairs.
     * @return applying parameters.
     */
    public static MRCFsetQSPairDetail[] createDynamicSnapshotApplyDataDetail(
            List<SJmoLocalReplicationPairVolInfo> pairInfoList, short kind, short cmdopt, short copypace) {
        
        MRCFsetQSPairDetail[] applyParamArr = null;
        if(null != pairInfoList){
            applyParamArr = new MRCFsetQSPairDetail[pairInfoList.size()];
            for(int i = 0; i < pairInfoList.size(); i++){
                SJmoLocalReplicationPairVolInfo rowInfo = pairInfoList.get(i);
                MRCFsetQSPairDetail applyParam = new MRCFsetQSPairDetail();
                applyParam.setSCmdKind(kind);
                applyParam.setSPairKind((short)1);
                applyParam.setSSnapshotKind((short)1);
                /* Floating devices always use command option 1. */
                if(SJctrTiReplicationUtility.isFloatingDevice(rowInfo)){
                    applyParam.setSCmdOpt((short)1);
                }else{
                    applyParam.setSCmdOpt(cmdopt);
                }
                
                RJiLDEVIndex rmiPLdevIndex = new RJiLDEVIndex();
                rmiPLdevIndex.setLDEVIndex(rowInfo.getPVolIndex().getSLdkc(),
                                           rowInfo.getPVolIndex().getSCu(),
                                           rowInfo.getPVolIndex().getSLdev());
                applyParam.setPVolIndex(rmiPLdevIndex);
                
                // Floating devices get the svol only with command option 0 or 2.
                if(!SJctrTiReplicationUtility.isFloatingDevice(rowInfo)
                    || 0 == cmdopt
                    || 2 == cmdopt){
                    RJiLDEVIndex rmiSLdevIndex = new RJiLDEVIndex();
                    rmiSLdevIndex.setLDEVIndex(rowInfo.getSLdkc(),
                                               rowInfo.getSCu(),
                                               rowInfo.getSLdev());
                    applyParam.setSVolIndex(rmiSLdevIndex);
                }
                
                // Non-floating devices get the MU number only with command option 0 or 1.
                if(SJctrTiReplicationUtility.isFloatingDevice(rowInfo)
                   || 0 == cmdopt
                   || 1 == cmdopt){
                    applyParam.setSMuNum(rowInfo.getSMuNum());
                }
                
                // Cascade and clone are set only for command kind 2 on cascade clone pairs.
                if(2 == kind
                   && rowInfo.isBCascade()
                   && rowInfo.isBClone()){
                    applyParam.setBCascade(true);
                    applyParam.setBClone(true);
                    
                    applyParam.setSCopyPace(copypace);
                    
                }else{
                    // if target cascade or clone is false
                    applyParam.setBCascade(false);
                    applyParam.setBClone(false);
                }
                
                // Set data
                applyParamArr[i] = applyParam;
            }
        }
        
        return applyParamArr;
    }

    /**
     * Create data for all pairs and command.<br>
     * @param pairInfoLis use column info(SJmoLocalReplicationPairVolInfo[]).
     * @param kind Command kind.
     * @param cmdopt Command option.
     * @param copypace Copy pace for cascade clone pairs.
     * @param copytype CopyType(SnapShot or Dynamic SnapShot).
     * @return applying parameters.
     */
    public static MRCFsetQSPairMain createSnapshotApplyData(List<SJmoLocalReplicationPairVolInfo> pairInfoLis, short kind, 
                                         short cmdopt, short copypace, short copytype) {
    
        MRCFsetQSPairDetail[] applyage = null;
        // An empty or null list, or an invalid copy type, produces a main object with no pair
        // count and no pair array, and nothing is logged except the copy type error.
        if(null != pairInfoLis && 0 < pairInfoLis.size()){
            // set detail data
            if(2 == copytype) {
                applyage = createSnapshotApplyDataDetail(pairInfoLis, kind, cmdopt);
            } else if(3 == copytype) {
                applyage = createDynamicSnapshotApplyDataDetail(pairInfoLis, kind, cmdopt, copypace);
            }else{
                SJctrLogUty.error(SJctrReplicationUtility.class.getSimpleName(),
                                    "createSnapshotApplyData", "Copy Type is invalid.");
            }
        }
        // set main data
        MRCFsetQSPairMain applyParam = new MRCFsetQSPairMain();
        // The pair count is set from the array length so the two fields always agree.
        if(null != applyage && 0 < applyage.length){
            applyParam.setIPairNum(applyage.length);
            applyParam.setPairInf(applyage);
            SJctrLogUty.info(SJctrReplicationUtility.class.getSimpleName(),
                             "createSnapshotApplyData", new StringBuilder()
                                                .append("Command Kind = ").append(kind)
                                                .append(", Number of Pair = ").append(applyage.length)
                                                .append(", Command Option = ").append(cmdopt)
                                                .append(", Copy Type = ").append(copytype)
                                                .toString());
        }
        return applyParam;
    }

    /**
     * Get pair synchronizing rate information.
     * @param dc SJctrDataController.
     * @param pairList use column info(SJmoLocalReplicationPairVolInfo[]).
     * @return pair synchronizing rate information. MRCFgetPairRateDetail[].
     */
    public static MRCFgetPairRateDetail[] getPairSynchRateInfo(SJctrDataController dc,
        List<SJmoLocalReplicationPairVolInfo> pairList){

        List<SJmoThroughRmiData> rmiData = getSyncRateModelDirect(dc, pairList);

        // Only the first element of the returned list is read, and it is cast straight to
        // MRCFgetPairRate_OUT; the cast assumes the proxy answered the single request built in
        // getSyncRateModelDirect with a one-element list of that type.
        MRCFgetPairRate_OUT pairRateInfo = (MRCFgetPairRate_OUT) rmiData.get(0).getObjRmi();
        MRCFgetPairRate pairRate = pairRateInfo.getDataInf();
        // The detail array comes back in the shape sent by createParamPairRate, one entry per pair
        // with the primary and secondary volume indexes set, so callers can match rates to pairs
        // by those indexes.
        MRCFgetPairRateDetail[] pairRateDetail = (MRCFgetPairRateDetail[]) pairRate.getDetailInfo();
        return pairRateDetail;
    }

    /**
     * Builds one direct, uncached pair rate request and sends it through the controller's proxy.
     */
    private static List<SJmoThroughRmiData> getSyncRateModelDirect(SJctrDataController dc,
        List<SJmoLocalReplicationPairVolInfo> pairlist){

        Set<SJctrGetDirectWrapper> set = new HashSet<SJctrGetDirectWrapper>();

        MRCFgetPairRate paramPairRate = createParamPairRate(pairlist);
        MRCFgetPairRate_IN pairRate = new MRCFgetPairRate_IN(paramPairRate);
        SJmoGetKind_IF kindPairSyncRate = new SJctrGetMRCFgetPairRate(pairRate);
        SJmoGetRange_IF rangePairSyncRate = null;
        ArrayList<SJmoSearchTerm_IF> filterPairSyncRate
                                = new ArrayList<SJmoSearchTerm_IF>();
        SJmoGetDirect directPairSyncRate = new SJmoGetDirect(kindPairSyncRate,
                                                             rangePairSyncRate,
                                                             filterPairSyncRate);
        SJctrGetDirectWrapper wrapperPairSyncRate = new SJctrGetDirectWrapper(
                                                            directPairSyncRate);
        // Cache mode is turned off so every call asks the proxy for fresh rates instead of
        // returning a stored answer, since synchronizing rates change while a copy runs.
        wrapperPairSyncRate.setCacheMode(false);
        set.add(wrapperPairSyncRate);

        // pairlist.size() is called here, so a null pair list fails at this point even though
        // createParamPairRate accepts null.
        SJctrLogUty.info(SJctrReplicationUtility.class.getSimpleName(), "getSyncRateModelDirect",
                         "Number of Pair = ".concat(String.valueOf(pairlist.size())).concat(
                         ", Kind Class = ").concat(SJctrGetMRCFgetPairRate.class.getName()));
        // The request set holds one wrapper, and the reply map is keyed by that same wrapper
        // instance, so the lookup below must use wrapperPairSyncRate itself.
        Map<SJctrGetDirectWrapper, List<?>> map = dc.getProxy().getDataInf(set);
        List<SJmoThroughRmiData> syncRateData
                            = (List<SJmoThroughRmiData>)map.get(wrapperPairSyncRate);

        return syncRateData;
    }


    /**
     * Create MRCFgetPairRate.
     * @param pairlist use column info(SJmoLocalReplicationPairVolInfo[]).
     * @return MRCFgetPairRate.
     */
    private static MRCFgetPairRate createParamPairRate(List<SJmoLocalReplicationPairVolInfo> pairlist){
        MRCFgetPairRate pairRate = new MRCFgetPairRate();
        // A null or empty list yields a request with no pair count and no detail array set.
        if(null != pairlist && 0 < pairlist.size()){
            pairRate.setPairNum(pairlist.size());
            MRCFgetPairRateDetail[] datailarr = new MRCFgetPairRateDetail[pairlist.size()];
            for(int i = 0; i < pairlist.size(); i++){
                SJmoLocalReplicationPairVolInfo pairinfo = pairlist.get(i);
                // A null entry leaves its slot null, so the detail array keeps the list's size and
                // order while setPairNum still counts the null slots.
                if(null != pairinfo){
                    MRCFgetPairRateDetail datail = new MRCFgetPairRateDetail();
                    RJiLDEVIndex pVol = new RJiLDEVIndex();
                    SJmoLdevIndex pVolIndx = pairinfo.getPVolIndex();
                    pVol.setLDEVIndex(pVolIndx.getSLdkc(), pVolIndx.getSCu(), pVolIndx.getSLdev());
                    RJiLDEVIndex sVol = new RJiLDEVIndex();
                    sVol.setLDEVIndex(pairinfo.getSLdkc(), pairinfo.getSCu(), pairinfo.getSLdev());
                    datail.setPVolIndex(pVol);
                    datail.setSVolIndex(sVol);
                    // The local copy type is reused as the pair kind of the rate request; copy
                    // types 2 and 3 both end up as pair kind 2.
                    short copyType = (short)checkCopyTypeForLocalPairVol(pairinfo);
                    // Copy type 3 is requested as pair kind 2.
                    if(3 == copyType){
                        copyType = 2;
                    }
                    datail.setPairKind(copyType);
                    datail.setMuNum(pairinfo.getSMuNum());
                    datailarr[i] = datail;
                }
            }
            pairRate.setDetailInfo(datailarr);
        }
        return pairRate;
    }

    /**
     * Create data for all command.
     * @param ldevInfoList use column info(SJmoLdevDetail[]).
     * @param sKind Volume type.
     * @return applying parameters.
     */
    public static MRCFsetAtrbMain createAddReserveVolumeApplyDataMain(List<SJmoLdevDetail> ldevInfoList, short sKind){

        MRCFsetAttribute[] applyage = null;
        if(null != ldevInfoList && 0 < ldevInfoList.size()){
            applyage = createMRCFsetAttribute(ldevInfoList);
        }
        // For a null or empty list the main object is returned with no kind, volumes, attribute or
        // function set.
        MRCFsetAtrbMain applyParam = new MRCFsetAtrbMain();
        // The attribute 0x80 marks the volumes being added; the removal method below sends 0x0
        // with the same kind and function code, and that value is the only difference between the
        // two.
        if(null != applyage && 0 < applyage.length){
            applyParam.setKind(sKind);
            applyParam.setChgVol(applyage);
            applyParam.setAtrb((short)0x80);
            applyParam.setSFunc((short)0x1);
            SJctrLogUty.info(SJctrReplicationUtility.class.getSimpleName(),
                             "createAddReserveVolumeApplyDataMain", new StringBuilder()
                        .append("Volume Type = ").append(sKind)
                        .append(", Number of Ldev = ").append(applyage.length)
                        .append(", Attribute = ").append(0x80)
                        .append(", Function Code = ").append(0x1)
                        .toString());
        }
        return applyParam;
    }

    /**
     * Create data for all command.
     * @param ldevInfoList use column info(SJmoLdevDetail[]).
     * @param sKind Volume type.
     * @return applying parameters.
     */
    public static MRCFsetAtrbMain createRemovedReserveVolumeApplyDataMain(List<SJmoLdevDetail> ldevInfoList, short sKind){

        MRCFsetAttribute[] applyage = null;
        if(null != ldevInfoList && 0 < ldevInfoList.size()){
            applyage = createMRCFsetAttribute(ldevInfoList);
        }
        MRCFsetAtrbMain applyParam = new MRCFsetAtrbMain();
        // Like the add method, fields are set only when at least one volume is present.
        if(null != applyage && 0 < applyage.length){
            applyParam.setKind(sKind);
            applyParam.setChgVol(applyage);
            applyParam.setAtrb((short)0x0);
            applyParam.setSFunc((short)0x1);
            SJctrLogUty.info(SJctrReplicationUtility.class.getSimpleName(),
                             "createRemovedReserveVolumeApplyDataMain", new StringBuilder()
                        .append("Volume Type = ").append(sKind)
                        .append(", Number of Ldev = ").append(applyage.length)
                        .append(", Attribute = ").append(0x0)
                        .append(", Function Code = ").append(0x1)
                        .toString());
        }
        return applyParam;
    }

    /**
     * Set data from data of SJmoLdevDetail to data of MRCFsetAttribute.
     * @param ldevInfoList use column info(SJmoLdevDetail[]).
     * @return MRCFsetAttribute[].
     */
    public static MRCFsetAttribute[] createMRCFsetAttribute(List<SJmoLdevDetail> ldevInfoList){

        // This method takes no null guard; callers in this class only pass a non-empty list, and a
        // null list or null element fails here.
        MRCFsetAttribute[] applyParamArr = new MRCFsetAttribute[ldevInfoList.size()];
        
        for(int i = 0; i < ldevInfoList.size(); i++){
            SJmoLdevDetail rowInfo = ldevInfoList.get(i);
            MRCFsetAttribute applyParam = new MRCFsetAttribute();
            applyParam.setVolLdkc(rowInfo.getSLdkc());
            applyParam.setVolCu(rowInfo.getSCu());
            applyParam.setVolLdev(rowInfo.getSLdev());
            
            applyParamArr[i] = applyParam;
        }
        
        return applyParamArr;
    }

    /**
     * Set data for all command.<br>
     * @param ctgInfoList use column info(SJctrCTGInfo[]).
     * @param attribute CTG attribute.
     * @return applying parameters.
     */
    public static MRCFctgInf createOperateCtgApplyDataMain(List<SJctrCTGInfo> ctgInfoList, short attribute){
        MRCFctgDetail[] applyage = null;
        if(null != ctgInfoList && 0 < ctgInfoList.size()){
            applyage = createMRCFctgDetailArray(ctgInfoList, attribute);
        }
        MRCFctgInf applyParam = new MRCFctgInf();
        if(null != applyage && 0 < applyage.length){
           applyParam.setCtgDetail(applyage);
           // The CTG count is cast to short, so more than 32767 groups would wrap; it equals the
           // detail array length because both come from the same list.
           applyParam.setCtgNum((short)ctgInfoList.size());
           applyParam.setKind((short)0x0);
           applyParam.setSFunc((short)0x1);
           SJctrLogUty.info(SJctrReplicationUtility.class.getSimpleName(),
                            "createOperateCtgApplyDataMain", new StringBuilder()
                       .append("Number of CTG = ").append(ctgInfoList.size())
                       .append(", Kind = ").append(applyParam.sKind)
                       .append(", Function Code = ").append(applyParam.sFunc)
                       .append(", Attribute = ").append(attribute)
                       .toString());
        }
        return applyParam;
    }

    /**
     * Set data from data of SJctrCTGInfo to data of MRCFctgDetail[].
     * @param ctgInfoList use column info(SJctrCTGInfo[]).
     * @param attribute CTG attribute.
     * @return MRCFctgDetail[].
     */
    private static MRCFctgDetail[] createMRCFctgDetailArray(List<SJctrCTGInfo> ctgInfoList, short attribute){

        MRCFctgDetail[] applyParamArr = new MRCFctgDetail[ctgInfoList.size()];
        
        for(int i = 0; i < ctgInfoList.size(); i++){
            SJctrCTGInfo rowInfo = ctgInfoList.get(i);
            MRCFctgDetail applyParam = new MRCFctgDetail();
            // The CTG ID is narrowed from int to short, and every group receives the same
            // attribute.
            applyParam.setCtgId((short)rowInfo.getICtgId());
            applyParam.setCtgAtrb(attribute);
            
            applyParamArr[i] = applyParam;
        }
    
        return applyParamArr;
    }
    
    /**
     * Set data into necessary data cache.
     * @param needDataMap All necessary data.
     * @param dc  SJctrDataController.
     */
    public static void setCacheLReplicaDetailDataForAddRsvVols(Map<String, List<?>> needDataMap, SJctrDataController dc){
        
        // Each entry is keyed by the class name of its data kind, so a later put under the same
        // key replaces any data already in needDataMap.
        needDataMap.put(SJmoGetLdevDetail.class.getName(),
                                         getSJmoLdevDetail(dc));
        
        needDataMap.put(SJmoGetLdevNicknameInfo.class.getName(),
                                         getSJmoLdevNicknameInfo(dc));
        
        needDataMap.put(SJmoGetLdevLuseInfo.class.getName(),
                                        getSJmoLdevLuseInfo(dc));
    }
    

}
