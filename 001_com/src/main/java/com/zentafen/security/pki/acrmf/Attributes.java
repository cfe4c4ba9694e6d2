/*
 * Holds a list of acrmf Attribute entries and offers typed helpers to add, read and clear
 * authentication-info, access-identity, charging-identity, group and role attributes. Each add
 * helper builds one Attribute with the matching identifier, fills its values set and appends it.
 * Every add helper except addRole appends a new Attribute even when one of the same type exists;
 * addRole merges into existing role entries instead. Readers scan the list by type identifier, and
 * values may be AttributeValue wrappers when built here or concrete objects when decoded.
 */
package com.zentafen.security.pki.acrmf;

import com.zentafen.security.asn1.IA5String;
import com.zentafen.security.asn1.OctetString;
import com.zentafen.security.asn1.SequenceOf;
import com.zentafen.security.pki.x509.GeneralName;

import java.util.ArrayList;
import java.util.List;

public class Attributes extends SequenceOf {

	public Attributes() {
		setComponentClass(Attribute.class);
	}

	public Attributes(String identifier) {
		this();
		setIdentifier(identifier);
	}

	/** Add Attribute.content.authenticationInfo*/
	public void addAuthenticationInfo(GeneralName[] serviceDns,
			GeneralName[] identityDns, OctetString[] authinfos) {
		Attribute at = new Attribute("Attribute");
		at.getType().copy(Identifiers.id_aca_authenticationInfo);
		// All three arrays must be non-null, non-empty and of equal length; these checks throw
		// RuntimeException before anything is appended, so a failed call leaves the list
		// unchanged.
		if (serviceDns == null || serviceDns.length < 1)
			throw new RuntimeException("serviceDns's value must existed!");
		if (identityDns == null || identityDns.length < 1)
			throw new RuntimeException("identityDns's value must existed!");
		if (authinfos == null || authinfos.length < 1)
			throw new RuntimeException("authinfos's value must existed!");		
		if (serviceDns.length != identityDns.length)
			throw new RuntimeException("serviceDns's length must equals identityDns'slength!");
		if (serviceDns.length != authinfos.length)
			throw new RuntimeException("serviceDns's length must equals authinfos'slength!");
			
		// Index i pairs serviceDns[i], identityDns[i] and authinfos[i] into one SvceAuthInfo, so
		// two entries in each array give a single Attribute carrying two values. A null
		// authinfos[i] leaves that value's authInfo unset.
		for(int i = 0; i < serviceDns.length; i++)
		{
			SvceAuthInfo ai = new SvceAuthInfo("SvceAuthInfo");
			ai.getService().copy(serviceDns[i]);
			ai.getIdent().copy(identityDns[i]);
			if (authinfos[i] != null)
				ai.getAuthInfo().copy(authinfos[i]);
			AttributeValue atv = new AttributeValue("AttributeValue");
			atv.setActual(ai);
			at.getValues().addComponent(atv, AttributeValue.class);
		}
		addComponent(at, Attribute.class);
	}
	/** Add Attribute.content.authenticationInfo*/
	public void addAuthenticationInfo(GeneralName serviceDn,
			GeneralName identityDn, byte[] authinfo) {
		// A null or zero-length authinfo becomes a null OctetString, which the array form treats
		// as absent authInfo; each argument is wrapped as a one-element array.
		OctetString os = null ;
		if(authinfo != null && authinfo.length > 0)
		{
			os = new OctetString() ;
			os.setValue(authinfo) ;
		}
		addAuthenticationInfo(new GeneralName[]{serviceDn}, new GeneralName[]{identityDn}, new OctetString[]{os});		
	}
	/** Add Attribute.content.accessIdentity*/
	public void addAccessIdentity(GeneralName[] serviceDns,
			GeneralName[] identityDns) {
		Attribute at = new Attribute("Attribute");
		at.getType().copy(Identifiers.id_aca_accessIdentity);
		// Same checks as addAuthenticationInfo minus the authinfos array; each value carries only
		// a service and an identity name.
		if (serviceDns == null || serviceDns.length < 1)
			throw new RuntimeException("serviceDns's value must existed!");
		if (identityDns == null || identityDns.length < 1)
			throw new RuntimeException("identityDns's value must existed!");
		if (serviceDns.length != identityDns.length)
			throw new RuntimeException("serviceDns's length must equals identityDns'slength!");

		for(int i = 0; i < serviceDns.length; i++)
		{
			SvceAuthInfo ai = new SvceAuthInfo("SvceAuthInfo");
			ai.getService().copy(serviceDns[i]);
			ai.getIdent().copy(identityDns[i]);			
			AttributeValue atv = new AttributeValue("AttributeValue");
			atv.setActual(ai);
			at.getValues().addComponent(atv, AttributeValue.class);
		}
		addComponent(at, Attribute.class);
	}
	/** Add Attribute.content.accessIdentity*/
	public void addAccessIdentity(GeneralName serviceDn,
			GeneralName identityDn) {
		addAccessIdentity(new GeneralName[]{serviceDn}, new GeneralName[]{identityDn});		
	}
	/** Add Attribute.content.accessIdentity
	 * GeneralName[0] is serviceDn 
	 * GeneralName[1] is identityDn */
	public void addAccessIdentityRDN(String rdnName,String rdnValue)
	{
		// setActual with the directory-name alternative selects it within the GeneralName choice
		// before the name is filled in; the service side is always CN=AllService here.
		GeneralName serviceDn = new GeneralName("serviceDn");
		serviceDn.setActual(serviceDn.getDirectoryName());
		serviceDn.getDirectoryName().addRDNs("CN=AllService");
		
		GeneralName identityDn = new GeneralName("identityDn");
		identityDn.setActual(identityDn.getDirectoryName());
		// The identity name gets exactly one RDN, with UTF8String passed as the string type for
		// its value.
		identityDn.getDirectoryName().addRDN(rdnName, rdnValue,"UTF8String");
		
		addAccessIdentity(serviceDn, identityDn);
	}
	/** Add Attribute.content.accessIdentity
	 * GeneralName[0] is serviceDn 
	 * GeneralName[1] is identityDn */
	public void addAccessIdentityRDNS(String rdns)
	{
		GeneralName serviceDn = new GeneralName("serviceDn");
		serviceDn.setActual(serviceDn.getDirectoryName());
		serviceDn.getDirectoryName().addRDNs("CN=AllService");
		
		GeneralName identityDn = new GeneralName("identityDn");
		identityDn.setActual(identityDn.getDirectoryName());
		// The rdns string is handed whole to addRDNs with UTF8String values, while the service
		// side stays CN=AllService.
		identityDn.getDirectoryName().addRDNs(rdns,"UTF8String");
		
		addAccessIdentity(serviceDn, identityDn);
	}
	/** Add Attribute.content.accessIdentity
	 * GeneralName[0] is serviceDn 
	 * GeneralName[1] is identityDn */
	public void addAccessIdentityRDNS(String serviceRdns,String identityRdns)
	{
		GeneralName serviceDn = new GeneralName("serviceDn");
		serviceDn.setActual(serviceDn.getDirectoryName());
		// Unlike the one-argument form, the service name also comes from the caller and also uses
		// UTF8String values.
		serviceDn.getDirectoryName().addRDNs(serviceRdns,"UTF8String");
		
		GeneralName identityDn = new GeneralName("identityDn");
		identityDn.setActual(identityDn.getDirectoryName());
		identityDn.getDirectoryName().addRDNs(identityRdns,"UTF8String");
		
		addAccessIdentity(serviceDn, identityDn);
	}
	/** Get Attribute.content.accessIdentity
	 * GeneralName[*][0] is serviceDn 
	 * GeneralName[*][1] is identityDn */
	public GeneralName[][] getAccessIdentity()
	{		
		// Stays null when no access-identity attribute exists. Each match rebuilds the array, so
		// with several such attributes only the last one's values are returned; row j holds the
		// service and identity names of value j.
		GeneralName [][] ais = null ;
		for(int i = 0; i < getComponentCount(); i++)
		{
			Attribute at = (Attribute)getComponent(i);			
			if(at.getType().equals(Identifiers.id_aca_accessIdentity))
			{
				int num = at.getValues().getComponentCount();				
				ais = new GeneralName[num][2] ;
				for(int j = 0; j < num; j++)
				{
					Object object = at.getValues().getComponent(j);
					SvceAuthInfo ai = null;
					// Values built by addAccessIdentity are AttributeValue wrappers, whereas
					// decoded values are SvceAuthInfo objects directly because Attribute switches
					// the element class during decode.
					if(object instanceof AttributeValue)
					{
						AttributeValue atv = (AttributeValue)object;
						ai = (SvceAuthInfo)atv.getActual();
					}					
					else
						ai = (SvceAuthInfo)object;
					ais[j][0] = ai.getService() ;
					ais[j][1] = ai.getIdent() ;
				}
			}
		}
		return ais ;
	}	
	/** Get Attribute.content.accessIdentity.value[0].ident - rdnName
	 */
	public String getAccessIdentityRDNValue(String rdnName)
	{
		GeneralName[][] ais = getAccessIdentity();	
		if(ais != null && ais.length > 0)
		{			
			// Only the identity name of the first value is searched; null comes back when there is
			// no access-identity attribute or it has no values.
			GeneralName gn = ais[0][1] ;
			return gn.getDirectoryName().getRDNValue(rdnName);
		}
		return null;
	}
	/** addChargingIdentity
	 * @param values - String
	 */
	public void addChargingIdentity(String []values)
	{
		Attribute at = new Attribute("Attribute");
		at.getType().copy(Identifiers.id_aca_chargingIdentity);
		IetfAttrSyntax ia = new IetfAttrSyntax("IetfAttrSyntax");
		// All strings go into one IetfAttrSyntax, so {"a", "b"} yields one Attribute with one
		// value holding two single values.
		if(values == null || values.length < 1)
			throw new RuntimeException("ChargingIdentity's value must existed!");
		for(int i = 0; i < values.length; i++)
		{
			// Each single value selects its UTF8String alternative before the text is set.
			IetfAttrSyntaxSingleValue iav = new IetfAttrSyntaxSingleValue();
			iav.setActual(iav.getString());
			iav.getString().setValue(values[i]);	
			ia.getValues().addComponent(iav);
		}		
		AttributeValue atv = new AttributeValue("AttributeValue");
		atv.setActual(ia);
		at.getValues().addComponent(atv, AttributeValue.class);
		addComponent(at, Attribute.class);
	}
	/** addChargingIdentity
	 * @param value - String
	 */
	public void addChargingIdentity(String value)
	{
		addChargingIdentity(new String[]{value});
	}
	/** getChargingIdentity
	 */
	public String []getChargingIdentity()
	{
		// Reads only the first value of a charging-identity attribute, the shape
		// addChargingIdentity writes; with several such attributes the last one wins, and null
		// means none was found.
		String []gns = null ;
		for(int i = 0; i < getComponentCount(); i++)
		{
			Attribute at = (Attribute)getComponent(i);			
			if(at.getType().equals(Identifiers.id_aca_chargingIdentity))
			{
				AttributeValue atv = (AttributeValue)at.getValues().getComponent(0);
				IetfAttrSyntax ia = (IetfAttrSyntax)atv.getActual();
				int num = ia.getValues().getComponentCount();
				gns = new String[num] ;
				for(int j = 0; j < num ; j++)
				{
					IetfAttrSyntaxSingleValue iav = (IetfAttrSyntaxSingleValue)ia.getValues().getComponent(j);
					gns[j] = iav.getString().toString();
				}
			}
		}
		return gns ;
	}
	/** addGroup
	 * @param values - String
	 */
	public void addGroup(String []values)
	{
		// Same layout as addChargingIdentity, but under the group identifier.
		if(values == null || values.length < 1)
			throw new RuntimeException("Group's value must existed!");
		
		Attribute at = new Attribute("Attribute");
		
		at.getType().copy(Identifiers.id_aca_group);
		IetfAttrSyntax ia = new IetfAttrSyntax("IetfAttrSyntax");

		if(values == null || values.length < 1)
			throw new RuntimeException("ChargingIdentity's value must existed!");
		for(int i = 0; i < values.length; i++)
		{
			IetfAttrSyntaxSingleValue iav = new IetfAttrSyntaxSingleValue();
			iav.setActual(iav.getString());
			iav.getString().setValue(values[i]);	
			ia.getValues().addComponent(iav);
		}		
		AttributeValue atv = new AttributeValue("AttributeValue");
		atv.setActual(ia);
		at.getValues().addComponent(atv, AttributeValue.class);
		addComponent(at, Attribute.class);
	}
	/** addGroup
	 * @param value - String
	 */
	public void addGroup(String value)
	{
		addGroup(new String[]{value});
	}
	/** getGroup
	 */
	public String []getGroup()
	{
		// Mirrors getChargingIdentity for the group identifier: first value only, last matching
		// attribute wins, null when absent.
		String []gns = null ;
		for(int i = 0; i < getComponentCount(); i++)
		{
			Attribute at = (Attribute)getComponent(i);			
			if(at.getType().equals(Identifiers.id_aca_group))
			{
				AttributeValue atv = (AttributeValue)at.getValues().getComponent(0);
				IetfAttrSyntax ia = (IetfAttrSyntax)atv.getActual();
				int num = ia.getValues().getComponentCount();
				gns = new String[num] ;
				for(int j = 0; j < num ; j++)
				{
					IetfAttrSyntaxSingleValue iav = (IetfAttrSyntaxSingleValue)ia.getValues().getComponent(j);
					gns[j] = iav.getString().toString();
				}
			}
		}
		return gns ;
	}
	/** clearGroup
	 */	
	public void clearGroup()
	{
		// Calls clearComponents on each group-typed Attribute in place; the entries themselves
		// stay in this list, whereas clearRole removes its entries.
		for(int i = 0; i < getComponentCount(); i++)
		{
			Attribute at = (Attribute)getComponent(i);			
			if(at.getType().equals(Identifiers.id_aca_group))
			{
				at.clearComponents();
			}
		}
	}
	/** addRole
	 * @param roleNames
	 * For we don't know the actual RoleName's DomainName,
	 * just ignore this arguments
	 */
	public void addRole(IA5String[] roleNames)
	{
		if (roleNames == null || roleNames.length < 1)
			throw new RuntimeException("RoleNames's value must existed!");
		
		// Every existing role attribute receives all the new names; a list holding a role
		// attribute with "admin" gains "user" as a second value of that same attribute after
		// addRole("user"). A new role attribute is appended only when none was found.
		boolean existed = false;
		for(int i = 0; i < getComponentCount(); i++)
		{
			Attribute at = (Attribute)getComponent(i) ;
			if (at.getType().equals(Identifiers.id_at_role)){
				for (int j = 0; j < roleNames.length; j++){
					AttributeValue atv = createRoleSyntaxAttributeValue(roleNames[j]);
					at.getValues().addComponent(atv, AttributeValue.class);
				}
				existed = true;
			}
		}

		if (!existed)
		{
			Attribute at = new Attribute("Attribute");
			at.getType().copy(Identifiers.id_at_role);		
			for(int i = 0; i < roleNames.length; i++) {
				AttributeValue atv = createRoleSyntaxAttributeValue(roleNames[i]);
				at.getValues().addComponent(atv, AttributeValue.class);
			}
			addComponent(at, Attribute.class);
		}
	}
	/** addRole
	 * @param roleName
	 * For we don't know the actual RoleName's DomainName,
	 * just ignore this arguments
	 */
	public void addRole(IA5String roleName)
	{
		addRole(new IA5String[]{roleName});
	}
	/** addRole
	 * @param strRoleName
	 * For we don't know the actual RoleName's DomainName,
	 * just ignore this arguments
	 */
	public void addRole(String strRoleName)
	{
		// Wraps the text in an IA5String and delegates to the array form, which merges into any
		// existing role attribute.
		IA5String roleName = new IA5String() ;
		roleName.setValue(strRoleName);
		addRole(roleName);
	}
	/** addRole
	 * @param strRoleNames
	 * For we don't know the actual RoleName's DomainName,
	 * just ignore this arguments
	 */
	public void addRole(String[] strRoleNames)
	{
		// Rejects a null or empty array, then converts each string to an IA5String in the same
		// order.
		if (strRoleNames == null || strRoleNames.length < 1)
			throw new RuntimeException("strRoleNames's value must existed!");
		IA5String [] roleNames = new IA5String[strRoleNames.length];
		for(int i = 0; i < strRoleNames.length; i++)
		{
			roleNames[i] = new IA5String();
			roleNames[i].setValue(strRoleNames[i]);
		}
		addRole(roleNames);
	}
	/** createRoleSyntaxAttributeValue()*/
	private AttributeValue createRoleSyntaxAttributeValue(IA5String roleName) {
		RoleSyntax rs = new RoleSyntax("RoleSyntax");
		// Selects the uniform-resource-identifier alternative of the role name before copying the
		// IA5String into it; the result is wrapped in an AttributeValue like other values built
		// here.
		rs.getRoleName().setActual(rs.getRoleName().getUniformResourceIdentifier());
		rs.getRoleName().getUniformResourceIdentifier().copy(roleName);
		AttributeValue atv = new AttributeValue("AttributeValue");
		atv.setActual(rs);
		return atv;		
	}
	/** getRole
	 */
	public String []getRole() {
		// Collects names from every role attribute in list order and returns an empty array, not
		// null, when there is none.
		List gnlist = new ArrayList() ;
		RoleSyntax rs = null;
		
		for(int i = 0; i < getComponentCount(); i++)
		{
			Attribute at = (Attribute)getComponent(i);			
			if(at.getType().equals(Identifiers.id_at_role))
			{
				for (int j = 0; j < at.getValues().getComponentCount(); j++) {
					Object obj = at.getValues().getComponent(j);
					// Decoded values arrive as RoleSyntax objects, while values added through
					// addRole are AttributeValue wrappers around a RoleSyntax.
					if (obj instanceof RoleSyntax) {
						rs = (RoleSyntax) obj;
					} else {
						AttributeValue atv = (AttributeValue) at.getValues().getComponent(j);
						rs = (RoleSyntax) atv.getActual();
					}
					gnlist.add(rs.getRoleName().getUniformResourceIdentifier().toString());
				}
			}
		}
		return (String[]) gnlist.toArray(new String[0]);
	}	
	/** clearRole
	 */	
	public void clearRole()
	{
		// The current entries are copied into a temporary list before clearComponents, since
		// clearing first would lose the non-role attributes; they are then re-added in their
		// original order, dropping every role-typed attribute.
		Attributes tmp = new Attributes() ;
		tmp.copy(this) ;
		clearComponents() ;
		for(int i = 0; i < tmp.getComponentCount(); i++)
		{
			Attribute at = (Attribute)tmp.getComponent(i);			
			if(!(at.getType().equals(Identifiers.id_at_role)))
				addComponent(at,Attribute.class);
		}
	}
}
