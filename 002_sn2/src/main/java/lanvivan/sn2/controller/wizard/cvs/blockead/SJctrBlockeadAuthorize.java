/*
 * Answers the permission checks of the LDEV blockade wizard from the container given by
 * setContainer. That call must come before chkPP or chkRole, since both read _container. chkPP
 * passes on the local host, and elsewhere only when the license container accepts PPID_SN; chkRole
 * passes only when the role resource container grants authority 51; chkResource always passes.
 */
package lanvivan.sn2.controller.wizard.cvs.blockead;

import lanvivan.sn2.com.SJcMessage;
import lanvivan.sn2.controller.com.SJctrAuthorize;
import lanvivan.sn2.controller.com.SJctrAuthorizeContainer;
import lanvivan.sn2.controller.com.SJctrLicenseContainer;

/**
 * <p>LDEV閉塞ウィザード 権限チェッククラス (閉塞と回復は同じ権限)<br>
 */
public class SJctrBlockeadAuthorize implements SJctrAuthorize
{
    
    protected SJctrAuthorizeContainer _container;
    
    
    public SJctrBlockeadAuthorize()
    {
        
    }
    
    
    /**
     * {@inheritDoc}
     * @return {@inheritDoc}
     */
    @Override
    public boolean chkPP()
    {
        boolean bRet = true;
        
        if ((!_container.getSystemParamContainer().isLocalHost())
                && (!_container.getLisenceContainer().checkPP(SJctrLicenseContainer.PPID_SN)))
        {
            bRet = false;
        }
        return bRet;
    }
    
    
    /**
     * {@inheritDoc}
     * @return {@inheritDoc}
     */
    @Override
    public boolean chkResource()
    {
        return true;
    }
    
    
    /**
     * {@inheritDoc}
     * @return {@inheritDoc}
     */
    @Override
    public boolean chkRole()
    {
        boolean brtn = false;
        if (_container.getRoleResourceContainer().checkAuthority(51))
        {
            brtn = true;
        }
        return brtn;
    }
    
    
    /**
     * {@inheritDoc}
     * @return {@inheritDoc}
     */
    @Override
    public SJcMessage getLastReason()
    {
        // Each call returns a new message with all three fields set to "0", whatever the checks
        // returned.
        return new SJcMessage("0", "0", "0");
    }
    
    
    /**
     * {@inheritDoc}
     * @param container
     *            {@inheritDoc}
     */
    @Override
    public void setContainer(SJctrAuthorizeContainer container)
    {
        _container = container;
    }
    
}
