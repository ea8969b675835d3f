/*
 * Groups candidate S-VOLs so that the ones matching a chosen P-VOL's layout can be found by binary
 * search. initialize must run first. It sorts the candidates and puts each single-LU volume into a
 * group keyed by emulation type and capacity. Each multi-LU volume goes into a group keyed by
 * emulation type, LU count and per-LU capacity list, built from the LDEV detail and LUSE lists
 * given to the constructor. getsVolList and getSVolGrObject then binary-search the group list that
 * fits the P-VOL's LU count, while getSIMFsVolList scans only the single-LU groups.
 */
package lanvivan.sn2.controller.wizard.replication.local.createpairs;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import lanvivan.sn2.model.data.volume.SJmoLdevDetail;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;
import lanvivan.sn2.model.data.volume.SJmoLdevLuseInfo;

/**
 * これは、SVOLの管理をするクラスです。<br>
 *　SOVLの整理時と検索時にはEmulation Type、<br>
 *　容量、複数LU構成時はLUの個数、LU単位のサイズの順に整理して行います。<br>
 * また、検索時はバイナリ検索を使用しています。<br>
 *
 */
public class SJctrSVOLManager implements Serializable {

    private static final long serialVersionUID = 3163173508917676517L;

    /**
     * One group of S-VOLs sharing a layout; its compareTo defines the order both group lists are
     * kept in, and it accepts either another group or a bare SJmoLdevDetail so a P-VOL can be the
     * binary search key directly.
     */
    private static class sVolGroupInfo implements Comparable<Object> {

        // ソートキーとなるパラメータ
        protected int iEmulationType;

        /**
         * Capacity of the volume that started the group; only the comparison against a bare
         * SJmoLdevDetail reads it.
         */
        protected long lLDEVLBASize;

        /**
         * Per-LU capacities in order, one entry for a single-LU group; its size is the LU count
         * compared before the capacities.
         */
        private List<Long> luseCapList;
    
        /**
         * Member volumes; getsVolList hands this list out without copying, so callers see and
         * change the group itself.
         */
        protected List<SJmoLdevDetail> sVolList;

        /**
         * Single-LU group: the capacity list holds only this volume's size, so it compares equal
         * to other single-LU groups of the same type and size.
         */
        public sVolGroupInfo(SJmoLdevDetail ldevDtl) {
            setParam(ldevDtl);
            luseCapList = new ArrayList<Long>();
            luseCapList.add(ldevDtl.getLLDEVLBASize());
        };

        public sVolGroupInfo(SJmoLdevDetail ldevDtl, List<Long> luseCapList) {
            setParam(ldevDtl);
            // Keeps the caller's list object itself, so later changes to that list also change
            // this group's key.
            this.luseCapList = luseCapList;
            return;
        }

        private void setParam(SJmoLdevDetail ldevDtl) {

            iEmulationType = ldevDtl.getIEmulationType();

            lLDEVLBASize = ldevDtl.getLLDEVLBASize();

            // Every new group starts with exactly the one volume it was built from.
            sVolList = new ArrayList<SJmoLdevDetail>();
            sVolList.add(ldevDtl);
        }

        public void setSVOL(SJmoLdevDetail ldevdtl) {
            sVolList.add(ldevdtl);
        }

        public List<SJmoLdevDetail> getsVolList() {
            return sVolList;
        }

        public int getEmulationType() {
            return iEmulationType;
        };

        @Override
        public int compareTo(Object obj) {

            int ret = 0;
            
            // A bare volume is compared by emulation type and then its own capacity only, which
            // matches single-LU groups; LU count plays no part in this branch.
            if (obj instanceof SJmoLdevDetail){
                SJmoLdevDetail ldevDtl = (SJmoLdevDetail)obj;
                ret = iEmulationType - ldevDtl.getIEmulationType();
                if (ret == 0) {
                    ret = compCapacity(lLDEVLBASize, ldevDtl.getLLDEVLBASize());
                }
            } else {
                // Any other argument is cast to a group, so another type throws
                // ClassCastException. Groups order by emulation type, then LU count, then the
                // first differing per-LU capacity, e.g. [100,200] sorts before [100,300].
                sVolGroupInfo sVolGrp = (sVolGroupInfo)obj;
                ret = iEmulationType - sVolGrp.iEmulationType;
                if (ret == 0) {
                    int luseNum = luseCapList.size();
                    ret = luseNum - sVolGrp.luseCapList.size();
                    if (ret == 0) {
                        Long cap1 = null;
                        Long cap2 = null;
                        for (int luseCnt = 0; luseCnt < luseNum; luseCnt ++) {
                            cap1 = luseCapList.get(luseCnt);
                            cap2 = sVolGrp.luseCapList.get(luseCnt);
                            ret = compCapacity(cap1, cap2);
                            if (ret != 0) {
                                break;
                            }
                        }
                    }
                }
            }

            return ret;
        }

        /**
         * True only when both lists have the same length and equal values position by position,
         * e.g. a group with [500] matches [500] but not [500,500] or [400].
         */
        public boolean checkSameCapacity(List<Long> capaList) {

            boolean ret = true;
            int luseNum = luseCapList.size();
            if(luseNum != capaList.size()) {
                ret = false;
            }

            if (ret) {
                Long cap1 = null;
                Long cap2 = null;
                for (int luseCnt = 0; luseCnt < luseNum; luseCnt ++) {
                    cap1 = luseCapList.get(luseCnt);
                    cap2 = capaList.get(luseCnt);
                    int resCompare = compCapacity(cap1.longValue(), cap2.longValue());
                    if (resCompare != 0) {
                        ret = false;
                        break;
                    }
                }
            }
            return ret;
        }

        protected int compCapacity(long capa1, long capa2) {

            int ret = 0;

            // Reduces the difference to its sign: 300 against 200 gives 1, 200 against 300 gives
            // -1.
            long capDif = capa1 - capa2;
            if(capDif == 0){
                ret = 0;
            } else if(capDif > 0){
                ret = 1;
            } else {
                ret = -1;
            }

            return ret;
        }

    }

    /**
     * Both lookup lists are searched with Collections.binarySearch in getLUSECapacityList, so they
     * must already be sorted in the order their elements compare against an SJmoLdevIndex.
     */
    private List<SJmoLdevDetail> ldevDtlList = null;

    private List<SJmoLdevLuseInfo> ldevLuseList = null;

    /**
     * Single-LU groups in ascending emulation type and capacity; null until initialize runs, so
     * the lookup methods must not be called before it.
     */
    private ArrayList<sVolGroupInfo> sVolGroupList = null;

    /**
     * Multi-LU groups in the group compareTo order; also null until initialize runs.
     */
    private ArrayList<sVolGroupInfo> sVolLuseGroupList = null;

    private SJctrEmulationCapacityComparator cmp;
    private final int EMUFUNC_MASK      = 0xF000;
    private final int EMUATTR_MASK      = 0x0F00;
    private final int EMUSERIESESIZE_MASK      = 0x00FF;
    
    @SuppressWarnings("unchecked")
    public SJctrSVOLManager(List<SJmoLdevDetail> ldevDtlList, List<SJmoLdevLuseInfo> ldevLuseList){
        this.ldevDtlList = ldevDtlList; 
        this.ldevLuseList = ldevLuseList;

        cmp = new SJctrEmulationCapacityComparator();
    }

    /**
     * Rebuilds both group lists from sVolList, which it sorts in place. Volumes with an LU count
     * below 1, or whose capacity list size differs from the LU count, join no group.
     */
    @SuppressWarnings("unchecked")
    public void initialize(List<SJmoLdevDetail> sVolList){

        // Natural order first, then cmp; Collections.sort is stable, so volumes that cmp treats as
        // equal keep their natural order.
        Collections.sort(sVolList);

        Collections.sort(sVolList, cmp);

        sVolGroupList = new ArrayList<sVolGroupInfo>(sVolList.size());

        List<sVolGroupInfo> tmpGrpList = new ArrayList<sVolGroupInfo>(sVolList.size());

        for (Iterator it = sVolList.iterator(); it.hasNext();) {
            
            SJmoLdevDetail sVol = (SJmoLdevDetail)it.next();
            
            // 単一構成のSVOL情報格納//
            short luseCnt = sVol.getSLUSEEmlCount();
            if(luseCnt == 1) {
                // A missing group is appended rather than inserted at the insertion point, so the
                // binary search stays valid only while volumes arrive in ascending group order;
                // the sort above has to deliver that order.
                int index = Collections.binarySearch(sVolGroupList, sVol);
                sVolGroupInfo sVolGroup = null;
                if(index >= 0) {
                    sVolGroup = sVolGroupList.get(index);                  
                    sVolGroup.setSVOL(sVol);
                } else {
                    sVolGroup = new sVolGroupInfo(sVol);
                    sVolGroupList.add(sVolGroup);
                }
            } else if(luseCnt > 1) {
                List<Long> luseCapList = new ArrayList<Long>(36);
                getLUSECapacityList(sVol,luseCapList);
                // getLUSECapacityList empties the list when a member LDEV cannot be found, so e.g.
                // a 3-LU volume with an unresolved member yields size 0 and is skipped.
                if (luseCapList.size() != (int)luseCnt) {
                    // 不完全な構成のボリュームなので無視する//
                    continue;
                }
                
                // 複数構成
                sVolGroupInfo sVolLuseGrp = new sVolGroupInfo(sVol, luseCapList);
                // Each multi-LU volume first gets its own one-member group; these are merged below
                // once sorted.
                tmpGrpList.add(sVolLuseGrp);
            }

        }

        if (!tmpGrpList.isEmpty()) {
            sVolLuseGroupList = new ArrayList<sVolGroupInfo>(tmpGrpList.size());
            // Sorting in group order lets the merge loop append new groups and still leave
            // sVolLuseGroupList sorted for binary search.
            Collections.sort(tmpGrpList);

            for (sVolGroupInfo tmpGrp : tmpGrpList) {
                int index = Collections.binarySearch(sVolLuseGroupList, tmpGrp);
                sVolGroupInfo sVolGroup = null;
                if(index >= 0) {
                    sVolGroup = sVolLuseGroupList.get(index);                  
                    // The temporary group holds only its one volume, which joins the equal group
                    // found.
                    SJmoLdevDetail sVol = tmpGrp.getsVolList().get(0);
                    sVolGroup.setSVOL(sVol);
                } else {
                    sVolLuseGroupList.add(tmpGrp);
                }
            }
        } else {
            // An empty list instead of null keeps the later binary searches from failing when no
            // multi-LU volume exists.
            sVolLuseGroupList = new ArrayList<sVolGroupInfo>();
        }
        // ArrayList<?>のトリミング//
        sVolGroupList.trimToSize();

        sVolLuseGroupList.trimToSize();
    }
    
    /**
     * P-VOLとカテゴリー構成が同じボリュームを返却します。<br>
     * @param pVol　P-VOLのLdevInfo
     * @param rootVol ルートボリュームのLDEV情報
     * @param pairVolList　ペアP-VOLのLDEV一覧
     * @param luseCapList P-VOLのLU毎のサイズを格納する一覧
     * @return　選択されたＰ－ＶＯＬと同一の構成をとるS-VOLのリストを返却
     */
    @SuppressWarnings("unchecked")
	public List<SJmoLdevDetail> getsVolList(SJmoLdevDetail pVol, SJmoLdevIndex rootVol, List<SJmoLdevIndex>pairVolList, List<Long> luseCapList) {

        List<SJmoLdevDetail> retList = null;
        
        // For a single-LU P-VOL the volume itself is the key, and its size is added to luseCapList
        // only on a match. For a multi-LU P-VOL luseCapList is filled first, match or not, and
        // becomes the key, so the caller should pass it empty.
        short luseCnt = pVol.getSLUSEEmlCount();
        if(luseCnt == 1) {
            int index = Collections.binarySearch(sVolGroupList, pVol);
            sVolGroupInfo sVolGroup = null;
            if (index >= 0) {
                sVolGroup = sVolGroupList.get(index);
                luseCapList.add(pVol.getLLDEVLBASize());
                // Returns the group's own member list, not a copy.
                retList = sVolGroup.getsVolList();
            }
        } else if (luseCnt > 1) {
            
            this.getLUSECapacityList(pVol, luseCapList);
            sVolGroupInfo serchData = new sVolGroupInfo(pVol, luseCapList);
            int index = Collections.binarySearch(sVolLuseGroupList, serchData);
            sVolGroupInfo sVolGroup = null;
            if (index >= 0) {
                sVolGroup = sVolLuseGroupList.get(index);
                retList = sVolGroup.getsVolList();
            }
        }

        //下記のような場合は、空リストを返却
        //・P-VOLと同じ構成のLUで構成されるS-VOLが存在しない場合//
        
        if (retList == null) {
            // An LU count below 1 or no matching group gives a new empty list, so callers never
            // receive null.
            retList = new ArrayList<SJmoLdevDetail>();
        }
        
        return retList;
    }


    /**
     * P-VOLと同じ構成のS-VOLグループを返却します。<br>
     * @param pVol P-VOL
     * @param luseCapList P-VOLのLU毎のサイズ一覧
     * @return 該当するS-VOLグループ。存在しない場合はnull。
     */
    @SuppressWarnings("rawtypes")
	public Object getSVolGrObject(SJmoLdevDetail pVol, List<Long> luseCapList) {

        sVolGroupInfo sVolGroup = null;
        
        // Same search as getsVolList, but luseCapList is only read: for a multi-LU P-VOL it must
        // already hold the per-LU capacities, such as the list filled by getsVolList. The private
        // group type is returned as Object, or null when nothing matches or the LU count is below
        // 1.
        short luseCnt = pVol.getSLUSEEmlCount();
        if(luseCnt == 1) {
            int index = Collections.binarySearch(sVolGroupList, pVol);
            if (index >= 0) {
                sVolGroup = sVolGroupList.get(index);
            }
        } else if (luseCnt > 1) {
            
            sVolGroupInfo serchData = new sVolGroupInfo(pVol, luseCapList);
            int index = Collections.binarySearch(sVolLuseGroupList, serchData);
            if (index >= 0) {
                sVolGroup = sVolLuseGroupList.get(index);
            }
        }
        
        return sVolGroup;
    }
    
    /**
     * Appends the volume's own size, then each LUSE member's size; if the volume itself is not in
     * ldevDtlList, capList is left as it was.
     */
    private void getLUSECapacityList(SJmoLdevIndex ldev, List<Long> capList) {
        // P-VOLのCapacity
        int topVolIndex = Collections.binarySearch(ldevDtlList, ldev);
        if (topVolIndex >= 0) {
            SJmoLdevDetail topLdevdtl = ldevDtlList.get(topVolIndex);
            capList.add(topLdevdtl.getLLDEVLBASize());
    
            // LUSEを有している場合のみ//
            int luseIndex = Collections.binarySearch(ldevLuseList, ldev);
            // A volume without LUSE info contributes just its own entry.
            if (luseIndex >= 0) {
                SJmoLdevLuseInfo ldevLuseInfo = ldevLuseList.get(luseIndex);
                List<SJmoLdevIndex> luseLdevList = ldevLuseInfo.getAlLUSELdevIndex();
                // Member sizes follow in the order getAlLUSELdevIndex returns them, which is the
                // order the group key compares.
                for (SJmoLdevIndex luseLdev : luseLdevList) {
                    // LUSEのCapacity //
                    int dtlIndex = Collections.binarySearch(ldevDtlList, luseLdev);
                    // Clearing, instead of keeping a partial list, makes the size check in
                    // initialize reject the volume.
                    if (dtlIndex < 0) {
                        // 不完全な構成のボリュームだった場合は無視する //
                        capList.clear();
                        break;
                    }
                    SJmoLdevDetail luseLdevdtl = ldevDtlList.get(dtlIndex);
                    capList.add(luseLdevdtl.getLLDEVLBASize());
                }
            }
        }
        return;
    }
    
    
    /**
     * P-VOLと同じEmulation Typeと容量を持つS-VOLグループを検索します。<br>
     * @param pVol
     * @return　PVOLが持つEmulation Typeと同じGroupに属するLDEVのリストの集合体。<br>
     */
    public List<List<SJmoLdevDetail>> getSIMFsVolList(SJmoLdevDetail pVol, List<SJmoLdevIndex> pairVolList, List<Long> capList) {
        
        // チェック用Emulation type //
        Integer checkEmu = pVol.getIEmulationType();
        // capList becomes the capacity key, so a caller passing an empty list gets a one-entry key
        // holding the P-VOL's size.
        capList.add(pVol.getLLDEVLBASize());
    
        // このチェックでは複数LUのチェックは行わない。//
        
        List<List<SJmoLdevDetail>> retList = new ArrayList<List<SJmoLdevDetail>> (); 
        // Linear scan over single-LU groups only, so multi-LU groups are never returned; every
        // group with the P-VOL's emulation type and an equal capacity list contributes its member
        // list.
        for (sVolGroupInfo sVolGrp : sVolGroupList){
            int emuType = sVolGrp.getEmulationType();
            if(!checkEmu.equals(emuType)) {
                // Emulation Typeが異なるGroupは対象外//
            } else if(sVolGrp.checkSameCapacity(capList)){
                // Emulation Typeは同じ//Group内のLDEVが持つ容量とCheck対象のLDEVが同じ//
                retList.add(sVolGrp.getsVolList());
            }
            
        }
        return retList;
    }
    
}
