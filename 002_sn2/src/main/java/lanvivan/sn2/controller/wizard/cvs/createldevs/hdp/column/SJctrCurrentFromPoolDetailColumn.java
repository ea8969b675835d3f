/*
 * Column that shows a pool's current subscription as a whole percentage. It divides used pages by
 * pool pages, or shows "-" or "?" when no figure applies. For sorting, getNumber parses that same
 * text back into a long and gives non-numeric text a negative key. Each result string goes through
 * a weak cache shared by every instance, including the Dm subclass, so equal texts share one
 * object.
 */
package lanvivan.sn2.controller.wizard.cvs.createldevs.hdp.column;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.controller.wizard.cvs.createldevs.hdp.com.SJctrPoolDetail;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;

public class SJctrCurrentFromPoolDetailColumn extends SJctrColumn {

    /**
     * Maps each display string to a weak reference to itself. WeakHashMap lets an entry go once
     * its key string is no longer strongly held elsewhere.
     */
    private static WeakHashMap< String, WeakReference< String>> POOL_SUBSCRIPTION = 
            new WeakHashMap< String, WeakReference< String>>();
    
    
    public SJctrCurrentFromPoolDetailColumn(String key) {
        super(key);
    }

    public void initGuidance(SJctrComUtility util) {
        setLabel(  util.getGuidance( "CURRENT" ) );
        super.initGuidance( util );
    }
    
    /**
     * Returns a fresh empty list, so the column requests no extra model kinds.
     */
    public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
        List<Class<? extends SJmoGetKind_IF>> list =
            new ArrayList<Class<? extends SJmoGetKind_IF>>();
        return list;
    }

    public int getSortType() {
        return 1;        
    }

    public int getFilterType() {
        return 0;
    }

    public String toDispString(List<?> dataList) {
        // Reads only the first element, which must be an SJctrPoolDetail.
        SJctrPoolDetail data = ( SJctrPoolDetail)dataList.get(0);
        return toPoolCurrentSubscriptionDisplay(data, getTable().getComUtility());
    }
    
    protected long getNumber(Map<String, Object> dat) {
        SJctrPoolDetail poolDetail = (SJctrPoolDetail)getPrimaryKeyObject( dat);
        
        SJctrComUtility comUtl = getTable().getComUtility();

        String strCrntSbscrpt = toPoolCurrentSubscriptionDisplay( poolDetail, comUtl);
        
        long lCrntSbscrpt = 0;
        try
        {
            lCrntSbscrpt = Long.parseLong( strCrntSbscrpt);
        }
        catch( NumberFormatException e)
        {
            // Non-numeric display values sort as negative sentinels
            lCrntSbscrpt = -2;
            // Pool kind 1 always displays "-" and gets -3. Any other non-numeric text, such as "-"
            // for an idle kind 2 pool or "?", gets -2, so the two groups sort apart.
            if( 1 == poolDetail.getPoolKind())
            {
                lCrntSbscrpt = -3;
            }
        }

        return lCrntSbscrpt;

    }
    
    /**
     * Kind 1 shows "-". Kind 2 takes used pages (getAouUsed plus getAddVolPages) as a percentage
     * of getPoolPages. Any other kind, or a null argument, keeps "?".
     */
    public String toPoolCurrentSubscriptionDisplay(SJctrPoolDetail poolDtl, SJctrComUtility comUtl) {

        StringBuffer buf = new StringBuffer();
        
        String strPoolCrntSbscrpt = "?";
            
        if( null != poolDtl && null != comUtl)
        {
            if( 1 == poolDtl.getPoolKind())
            {
                strPoolCrntSbscrpt = "-";
            }
            else if( 2 == poolDtl.getPoolKind())
            {
                long lPoolPages = poolDtl.getPoolPages();
                long lDPVolPages = poolDtl.getAouUsed() + poolDtl.getAddVolPages();
                long lPoolStat = poolDtl.getPoolStatus();
                // With no used pages and status 4096 or 4097, the pool shows "-" instead of 0.
                if( (0 == lDPVolPages) && ( (4096L == lPoolStat) || (4097L == lPoolStat)) )
                {
                    strPoolCrntSbscrpt = "-";
                }
                else
                {
                    // Zero pool pages or a negative used count leave the "?" default.
                    if ( 0 < lPoolPages && 0 <= lDPVolPages)
                    {
                        double dPoolCrntSbscrpt = 0;
            
                        int iPoolCrntSbscrpt = 0;
            
                        dPoolCrntSbscrpt = (double)lDPVolPages / (double)lPoolPages * 100;
            
                        // Plain truncation is adjusted at two edges. Example: 150 of 200 pages
                        // gives 75. But 1 of 1000 gives 0.1, which shows 1 rather than 0, and 201
                        // of 200 gives 100.5, which shows 101 rather than 100.
                        if ( dPoolCrntSbscrpt > 0 && dPoolCrntSbscrpt < 1)
                        {
                            iPoolCrntSbscrpt = 1;
                        }
                        else
                        {
                            if ( dPoolCrntSbscrpt > 100 && dPoolCrntSbscrpt < 101)
                            {
                                iPoolCrntSbscrpt = 101;
                            }
                            else
                            {
                                iPoolCrntSbscrpt = (int) dPoolCrntSbscrpt;
                            }
                        }
                        strPoolCrntSbscrpt = SJctrComUtility.toDecString(iPoolCrntSbscrpt);
                    }
                }
            }
        }
        buf.append( strPoolCrntSbscrpt);
        return getCache( buf.toString(), POOL_SUBSCRIPTION);
    }

    // Returns a shared instance of an equal string held in the cache
    protected String getCache( String value, WeakHashMap< String, WeakReference< String>> cache)
    {
        String retString = null;
        // Locks the shared map because WeakHashMap is not synchronized and all instances use this
        // one static map.
        synchronized( cache)
        {
            WeakReference< String> reference = cache.get( value);
            if ( reference == null) {
                cache.put( value, new WeakReference< String>( value));
                retString = value;
            }
            else {
                retString = (String)reference.get();
            }
        }
        return retString;
    }
    
 }
