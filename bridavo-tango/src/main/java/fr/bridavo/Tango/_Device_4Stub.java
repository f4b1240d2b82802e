/*
 * Client-side proxy for a Tango device object: each method turns its Java arguments into a CORBA
 * request, sends it, and turns the reply back into Java values or exceptions. Every method runs
 * the same loop. For a remote target it builds a request with _request, writes the arguments in
 * declaration order with the matching Helper or stream call, calls _invoke and reads the result; a
 * RemarshalException restarts the loop and builds the request again. An ApplicationException is
 * mapped by its repository ID to DevFailed or MultiDevFailed where the method declares them, and
 * to RuntimeException otherwise. For a co-located target the call goes through _servant_preinvoke
 * straight to a Device_4Operations servant, with _servant_postinvoke run afterwards in every case.
 */
package fr.bridavo.Tango;

import org.omg.CORBA.Any;
import org.omg.CORBA.UNKNOWN;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.RemarshalException;
import org.omg.CORBA.portable.ServantObject;

/**
 *	CORBA client stub for the Tango Device_4 interface.
 *	Remote calls are marshalled through the ORB; co-located calls go
 *	straight to the servant.
 */


public class _Device_4Stub extends ObjectImpl
	implements fr.bridavo.Tango.Device_4
 {
	/**
	 * Repository IDs returned by _ids(). The first names Device_4 and the rest name further Tango
	 * device interfaces this reference claims to support; together with _opsClass, this list is
	 * the stub's only state.
	 */
	private String[]   ids = {"IDL:Tango/Device_4:1.0", "IDL:Tango/Device_2:1.0", "IDL:Tango/Device:1.0", "IDL:Tango/Device_3:1.0"};
	/**
	 * Returns the field itself rather than a copy, so every caller shares one array.
	 */
	public String[] _ids() { return ids; }


	/**
	 * Passed to _servant_preinvoke on every co-located call as the type the servant must have. The
	 * cast to Device_4Operations that follows depends on the servant matching it.
	 */
	final public static Class _opsClass = Device_4Operations.class;

	/**
	 * Sends a list of AttributeConfig_3 entries followed by the client identity. The operation has
	 * no result, so a reply arriving without a user exception is success, and DevFailed is the
	 * only user exception mapped back.
	 */
	public void set_attribute_config_4(AttributeConfig_3[] new_conf, ClntIdent client) throws DevFailed
		{
			final String opName = "set_attribute_config_4";
			// The loop exists only for retries. A RemarshalException jumps back here, and a fresh
			// request is built from scratch because each output stream belongs to one attempt.
			// Every successful path and every failure leaves the loop through return or throw.
			while (true) {
				// Evaluated on each pass, so a retried call can switch between the remote and the
				// co-located path.
				if (!this._is_local()) {
					// Stays null until _invoke returns, so the finally block sees null when
					// writing or sending failed before any reply existed.
					InputStream $in = null;
					try {
						// The true flag asks for a two-way call, meaning the ORB waits for a reply
						// instead of sending one-way.
						OutputStream $out = _request(opName, true);
						// The arguments must be written in the same order the server reads them:
						// configuration list first, then ClntIdent. Swapping these writes would
						// misalign every later field on the wire.
						AttributeConfigList_3Helper.write($out, new_conf);
						ClntIdentHelper.write($out, client);
						// _invoke returns the reply stream on normal completion. It reports a
						// declared user exception as ApplicationException and asks for a resend
						// with RemarshalException.
						$in = _invoke($out);
						return;
					}
					catch(RemarshalException remEx) { continue; }
					catch(ApplicationException appEx) {
						// The repository ID names which user exception the server raised. Its body
						// is still unread in the exception's input stream.
						String id = appEx.getId();
						// This is an exact string match. On a match, DevFailedHelper rebuilds the
						// exception from the reply stream, and that rebuilt exception is thrown to
						// the caller.
						if(id.equals("IDL:Tango/DevFailed:1.0"))
							throw DevFailedHelper.read(appEx.getInputStream());
						// Any other repository ID is not declared by this operation, so it
						// surfaces as an unchecked exception whose message carries the ID.
						throw new RuntimeException("Unexpected exception " + id);
					}
					finally { _releaseReply($in); }
				}
				// Asks the ORB for the local servant behind this reference, checked against
				// _opsClass.
				ServantObject $so = _servant_preinvoke(opName, _opsClass);
				// A null ServantObject means the co-located path is not available. The call then
				// fails with UNKNOWN instead of falling back to a remote request.
				if ($so == null)
					throw new UNKNOWN("local invocations not supported!");
				// The servant is used directly, so arguments are passed as Java references and are
				// not marshalled.
				Device_4Operations $self = (Device_4Operations)$so.servant;
				try
				{  $self.set_attribute_config_4(new_conf,client);  }
				finally
				{ _servant_postinvoke($so);  }
				// Needed because the local branch sits inside while(true). Without this return,
				// control would loop back and call the operation a second time.
				return;
			}
		}

	/**
	 * Writes values and reads them back in one round trip: sends an AttributeValue_4 list plus
	 * client identity and returns the AttributeValue_4 list decoded from the reply. Both
	 * MultiDevFailed and DevFailed are declared, and both are mapped back.
	 */
	public fr.bridavo.Tango.AttributeValue_4[] write_read_attributes_4(fr.bridavo.Tango.AttributeValue_4[] values, fr.bridavo.Tango.ClntIdent cl_ident) throws fr.bridavo.Tango.MultiDevFailed,fr.bridavo.Tango.DevFailed
		{
			final String opName = "write_read_attributes_4";
			while (true) {
				if (!this._is_local()) {
					InputStream $in = null;
					try {
						OutputStream $out = _request(opName, true);
						AttributeValueList_4Helper.write($out, values);
						ClntIdentHelper.write($out, cl_ident);
						$in = _invoke($out);
						// Reading happens inside the try block, so the reply stream is released
						// only after the result has been fully decoded.
						return AttributeValueList_4Helper.read($in);
					}
					catch(RemarshalException remEx) { continue; }
					catch(ApplicationException appEx) {
						String id = appEx.getId();
						// MultiDevFailed and DevFailed have distinct repository IDs and each check
						// is an exact match, so the order of the two checks does not change which
						// exception is thrown.
						if(id.equals("IDL:Tango/MultiDevFailed:1.0"))
							throw MultiDevFailedHelper.read(appEx.getInputStream());
						if(id.equals("IDL:Tango/DevFailed:1.0"))
							throw DevFailedHelper.read(appEx.getInputStream());
						throw new RuntimeException("Unexpected exception " + id);
					}
					finally { _releaseReply($in); }
				}
				ServantObject $so = _servant_preinvoke(opName, _opsClass);
				if ($so == null)
					throw new UNKNOWN("local invocations not supported!");
				Device_4Operations $self = (Device_4Operations)$so.servant;
				// On the co-located path, exceptions thrown by the servant pass straight to the
				// caller with no repository-ID mapping, while the finally block still calls
				// _servant_postinvoke.
				try
				{  return $self.write_read_attributes_4(values,cl_ident);  }
				finally
				{ _servant_postinvoke($so);  }
			}
		}

	/**
	 * Sends a plain AttributeValue list with no client identity and expects no result. Failures
	 * can come back as MultiDevFailed or DevFailed.
	 */
	public void write_attributes_3(fr.bridavo.Tango.AttributeValue[] values) throws fr.bridavo.Tango.MultiDevFailed,fr.bridavo.Tango.DevFailed
		{
			final String opName = "write_attributes_3";
			while (true) {
				if (!this._is_local()) {
					InputStream $in = null;
					try {
						OutputStream $out = _request(opName, true);
						// The list is the only argument. An empty array goes out as a zero-length
						// sequence rather than being skipped.
						AttributeValueListHelper.write($out, values);
						$in = _invoke($out);
						return;
					}
					catch(RemarshalException remEx) { continue; }
					catch(ApplicationException appEx) {
						String id = appEx.getId();
						if(id.equals("IDL:Tango/MultiDevFailed:1.0"))
							throw MultiDevFailedHelper.read(appEx.getInputStream());
						if(id.equals("IDL:Tango/DevFailed:1.0"))
							throw DevFailedHelper.read(appEx.getInputStream());
						throw new RuntimeException("Unexpected exception " + id);
					}
					finally { _releaseReply($in); }
				}
				ServantObject $so = _servant_preinvoke(opName, _opsClass);
				if ($so == null)
					throw new UNKNOWN("local invocations not supported!");
				Device_4Operations $self = (Device_4Operations)$so.servant;
				try
				{  $self.write_attributes_3(values);  }
				finally
				{ _servant_postinvoke($so);  }
				// Exits the retry loop once the servant call has completed.
				return;
			}
		}

	/**
	 * Takes no arguments, so the request carries only the operation header. The reply body is
	 * decoded as one DevInfo structure.
	 */
	public fr.bridavo.Tango.DevInfo info() throws fr.bridavo.Tango.DevFailed
		{
			final String opName = "info";
			while (true) {
				if (!this._is_local()) {
					InputStream $in = null;
					try {
						OutputStream $out = _request(opName, true);
						$in = _invoke($out);
						// DevInfoHelper must read exactly the fields the server wrote, in the same
						// order, or the result is misread.
						return DevInfoHelper.read($in);
					}
					catch(RemarshalException remEx) { continue; }
					catch(ApplicationException appEx) {
						String id = appEx.getId();
						if(id.equals("IDL:Tango/DevFailed:1.0"))
							throw DevFailedHelper.read(appEx.getInputStream());
						throw new RuntimeException("Unexpected exception " + id);
					}
					finally { _releaseReply($in); }
				}
				ServantObject $so = _servant_preinvoke(opName, _opsClass);
				if ($so == null)
					throw new UNKNOWN("local invocations not supported!");
				Device_4Operations $self = (Device_4Operations)$so.servant;
				try
				{  return $self.info();  }
				finally
				{ _servant_postinvoke($so);  }
			}
		}

	/**
	 * Reads a device attribute instead of calling a method: the operation name uses the CORBA
	 * "_get_" prefix for attribute access. No user exception is declared.
	 */
	public java.lang.String status()
		{
			// The wire name must keep the "_get_" prefix. The plain name "status" would not
			// address the attribute getter.
			final String opName = "_get_status";
			while (true) {
				if (!this._is_local()) {
					InputStream $in = null;
					try {
						OutputStream $out = _request(opName, true);
						$in = _invoke($out);
						// The reply body is a single string and is returned as is.
						return $in.read_string();
					}
					catch(RemarshalException remEx) { continue; }
					catch(ApplicationException appEx) {
						String id = appEx.getId();
						// With no declared exceptions, every ApplicationException becomes a
						// RuntimeException. For a reply with ID X, the message is "Unexpected
						// exception X".
						throw new RuntimeException("Unexpected exception " + id);
					}
					finally { _releaseReply($in); }
				}
				ServantObject $so = _servant_preinvoke(opName, _opsClass);
				if ($so == null)
					throw new UNKNOWN("local invocations not supported!");
				Device_4Operations $self = (Device_4Operations)$so.servant;
				try
				{  return $self.status();  }
				finally
				{ _servant_postinvoke($so);  }
			}
		}

	/**
	 * Same wire pattern as set_attribute_config_4, but without the ClntIdent argument, so the
	 * request body holds only the AttributeConfig_3 list.
	 */
	public void set_attribute_config_3(fr.bridavo.Tango.AttributeConfig_3[] new_conf) throws fr.bridavo.Tango.DevFailed
		{
			final String opName = "set_attribute_config_3";
			while (true) {
				if (!this._is_local()) {
					InputStream $in = null;
					try {
						OutputStream $out = _request(opName, true);
						AttributeConfigList_3Helper.write($out, new_conf);
						$in = _invoke($out);
						return;
					}
					catch(RemarshalException remEx) { continue; }
					catch(ApplicationException appEx) {
						String id = appEx.getId();
						if(id.equals("IDL:Tango/DevFailed:1.0"))
							throw DevFailedHelper.read(appEx.getInputStream());
						throw new RuntimeException("Unexpected exception " + id);
					}
					finally { _releaseReply($in); }
				}
				ServantObject $so = _servant_preinvoke(opName, _opsClass);
				if ($so == null)
					throw new UNKNOWN("local invocations not supported!");
				Device_4Operations $self = (Device_4Operations)$so.servant;
				try
				{  $self.set_attribute_config_3(new_conf);  }
				finally
				{ _servant_postinvoke($so);  }
				// Leaves the loop after the local servant has applied the configuration.
				return;
			}
		}

	/**
	 * Attribute getter for the device name, sent as "_get_name". The reply is read as one string.
	 */
	public java.lang.String name()
		{
			final String opName = "_get_name";
			while (true) {
				if (!this._is_local()) {
					InputStream $in = null;
					try {
						OutputStream $out = _request(opName, true);
						$in = _invoke($out);
						return $in.read_string();
					}
					catch(RemarshalException remEx) { continue; }
					catch(ApplicationException appEx) {
						String id = appEx.getId();
						// No user exception is declared for this getter, so any repository ID ends
						// in RuntimeException.
						throw new RuntimeException("Unexpected exception " + id);
					}
					finally { _releaseReply($in); }
				}
				ServantObject $so = _servant_preinvoke(opName, _opsClass);
				if ($so == null)
					throw new UNKNOWN("local invocations not supported!");
				Device_4Operations $self = (Device_4Operations)$so.servant;
				try
				{  return $self.name();  }
				finally
				{ _servant_postinvoke($so);  }
			}
		}

	/**
	 * Sends attribute names as a string sequence and decodes an AttributeValue list from the
	 * reply. How many entries come back is decided by the server, not checked here.
	 */
	public fr.bridavo.Tango.AttributeValue[] read_attributes(java.lang.String[] names) throws fr.bridavo.Tango.DevFailed
		{
			final String opName = "read_attributes";
			while (true) {
				if (!this._is_local()) {
					InputStream $in = null;
					try {
						OutputStream $out = _request(opName, true);
						// DevVarStringArrayHelper writes the sequence length before the strings.
						// For example, {"a","b"} goes out as a count of 2 followed by each string.
						DevVarStringArrayHelper.write($out, names);
						$in = _invoke($out);
						return AttributeValueListHelper.read($in);
					}
					catch(RemarshalException remEx) { continue; }
					catch(ApplicationException appEx) {
						String id = appEx.getId();
						if(id.equals("IDL:Tango/DevFailed:1.0"))
							throw DevFailedHelper.read(appEx.getInputStream());
						throw new RuntimeException("Unexpected exception " + id);
					}
					finally { _releaseReply($in); }
				}
				ServantObject $so = _servant_preinvoke(opName, _opsClass);
				if ($so == null)
					throw new UNKNOWN("local invocations not supported!");
				Device_4Operations $self = (Device_4Operations)$so.servant;
				try
				{  return $self.read_attributes(names);  }
				finally
				{ _servant_postinvoke($so);  }
			}
		}

	/**
	 * Requests history for one attribute. name is written first and then n as a CORBA long, which
	 * is 32 bits like Java int. For ("x", 10), the request body holds the string "x" and then the
	 * value 10.
	 */
	public fr.bridavo.Tango.DevAttrHistory_3[] read_attribute_history_3(java.lang.String name, int n) throws fr.bridavo.Tango.DevFailed
		{
			final String opName = "read_attribute_history_3";
			while (true) {
				if (!this._is_local()) {
					InputStream $in = null;
					try {
						OutputStream $out = _request(opName, true);
						$out.write_string(name);
						$out.write_long(n);
						$in = _invoke($out);
						// The reply is a sequence of DevAttrHistory_3 entries, decoded by its list
						// helper.
						return DevAttrHistoryList_3Helper.read($in);
					}
					catch(RemarshalException remEx) { continue; }
					catch(ApplicationException appEx) {
						String id = appEx.getId();
						if(id.equals("IDL:Tango/DevFailed:1.0"))
							throw DevFailedHelper.read(appEx.getInputStream());
						throw new RuntimeException("Unexpected exception " + id);
					}
					finally { _releaseReply($in); }
				}
				ServantObject $so = _servant_preinvoke(opName, _opsClass);
				if ($so == null)
					throw new UNKNOWN("local invocations not supported!");
				Device_4Operations $self = (Device_4Operations)$so.servant;
				try
				{  return $self.read_attribute_history_3(name,n);  }
				finally
				{ _servant_postinvoke($so);  }
			}
		}

	/**
	 * Adds a DevSource argument after the names. The server reads both in that order, so the
	 * writes must stay in that order.
	 */
	public fr.bridavo.Tango.AttributeValue[] read_attributes_2(java.lang.String[] names, fr.bridavo.Tango.DevSource source) throws fr.bridavo.Tango.DevFailed
		{
			final String opName = "read_attributes_2";
			while (true) {
				if (!this._is_local()) {
					InputStream $in = null;
					try {
						OutputStream $out = _request(opName, true);
						DevVarStringArrayHelper.write($out, names);
						// DevSource is written through its Helper, which encodes the enum on the
						// wire.
						DevSourceHelper.write($out, source);
						$in = _invoke($out);
						return AttributeValueListHelper.read($in);
					}
					catch(RemarshalException remEx) { continue; }
					catch(ApplicationException appEx) {
						String id = appEx.getId();
						if(id.equals("IDL:Tango/DevFailed:1.0"))
							throw DevFailedHelper.read(appEx.getInputStream());
						throw new RuntimeException("Unexpected exception " + id);
					}
					finally { _releaseReply($in); }
				}
				ServantObject $so = _servant_preinvoke(opName, _opsClass);
				if ($so == null)
					throw new UNKNOWN("local invocations not supported!");
				Device_4Operations $self = (Device_4Operations)$so.servant;
				try
				{  return $self.read_attributes_2(names,source);  }
				finally
				{ _servant_postinvoke($so);  }
			}
		}

	/**
	 * Attribute getter sent as "_get_adm_name". The reply body is a single string.
	 */
	public java.lang.String adm_name()
		{
			final String opName = "_get_adm_name";
			while (true) {
				if (!this._is_local()) {
					InputStream $in = null;
					try {
						OutputStream $out = _request(opName, true);
						$in = _invoke($out);
						return $in.read_string();
					}
					catch(RemarshalException remEx) { continue; }
					catch(ApplicationException appEx) {
						String id = appEx.getId();
						throw new RuntimeException("Unexpected exception " + id);
					}
					finally { _releaseReply($in); }
				}
				ServantObject $so = _servant_preinvoke(opName, _opsClass);
				if ($so == null)
					throw new UNKNOWN("local invocations not supported!");
				Device_4Operations $self = (Device_4Operations)$so.servant;
				try
				{  return $self.adm_name();  }
				finally
				{ _servant_postinvoke($so);  }
			}
		}

	/**
	 * Like info() but decodes a DevInfo_3 structure. Reading with the wrong helper would misparse
	 * the reply.
	 */
	public fr.bridavo.Tango.DevInfo_3 info_3() throws fr.bridavo.Tango.DevFailed
		{
			final String opName = "info_3";
			while (true) {
				if (!this._is_local()) {
					InputStream $in = null;
					try {
						OutputStream $out = _request(opName, true);
						$in = _invoke($out);
						return DevInfo_3Helper.read($in);
					}
					catch(RemarshalException remEx) { continue; }
					catch(ApplicationException appEx) {
						String id = appEx.getId();
						if(id.equals("IDL:Tango/DevFailed:1.0"))
							throw DevFailedHelper.read(appEx.getInputStream());
						throw new RuntimeException("Unexpected exception " + id);
					}
					finally { _releaseReply($in); }
				}
				ServantObject $so = _servant_preinvoke(opName, _opsClass);
				if ($so == null)
					throw new UNKNOWN("local invocations not supported!");
				Device_4Operations $self = (Device_4Operations)$so.servant;
				try
				{  return $self.info_3();  }
				finally
				{ _servant_postinvoke($so);  }
			}
		}

	/**
	 * Executes a named command. The argument is an Any, so it can carry any IDL type together with
	 * its TypeCode; the server's DevSource choice is sent last. The result also comes back as an
	 * Any.
	 */
	public org.omg.CORBA.Any command_inout_2(java.lang.String command, org.omg.CORBA.Any argin, fr.bridavo.Tango.DevSource source) throws fr.bridavo.Tango.DevFailed
		{
			final String opName = "command_inout_2";
			while (true) {
				if (!this._is_local()) {
					InputStream $in = null;
					try {
						OutputStream $out = _request(opName, true);
						$out.write_string(command);
						// write_any writes the TypeCode before the value, so the receiver can
						// decode argin without knowing its type in advance.
						$out.write_any(argin);
						DevSourceHelper.write($out, source);
						$in = _invoke($out);
						// read_any rebuilds the result with its TypeCode. Callers extract the
						// concrete value themselves.
						return $in.read_any();
					}
					catch(RemarshalException remEx) { continue; }
					catch(ApplicationException appEx) {
						String id = appEx.getId();
						if(id.equals("IDL:Tango/DevFailed:1.0"))
							throw DevFailedHelper.read(appEx.getInputStream());
						throw new RuntimeException("Unexpected exception " + id);
					}
					finally { _releaseReply($in); }
				}
				ServantObject $so = _servant_preinvoke(opName, _opsClass);
				if ($so == null)
					throw new UNKNOWN("local invocations not supported!");
				Device_4Operations $self = (Device_4Operations)$so.servant;
				try
				{  return $self.command_inout_2(command,argin,source);  }
				finally
				{ _servant_postinvoke($so);  }
			}
		}

	/**
	 * Sends a list of attribute names and decodes AttributeConfig entries from the reply. This is
	 * the base version of the config query; the _2 and _3 variants differ only in the reply
	 * helper.
	 */
	public fr.bridavo.Tango.AttributeConfig[] get_attribute_config(java.lang.String[] names) throws fr.bridavo.Tango.DevFailed
		{
			final String opName = "get_attribute_config";
			while (true) {
				if (!this._is_local()) {
					InputStream $in = null;
					try {
						OutputStream $out = _request(opName, true);
						DevVarStringArrayHelper.write($out, names);
						$in = _invoke($out);
						// Only AttributeConfigListHelper matches the reply layout of this
						// operation name.
						return AttributeConfigListHelper.read($in);
					}
					catch(RemarshalException remEx) { continue; }
					catch(ApplicationException appEx) {
						String id = appEx.getId();
						if(id.equals("IDL:Tango/DevFailed:1.0"))
							throw DevFailedHelper.read(appEx.getInputStream());
						throw new RuntimeException("Unexpected exception " + id);
					}
					finally { _releaseReply($in); }
				}
				ServantObject $so = _servant_preinvoke(opName, _opsClass);
				if ($so == null)
					throw new UNKNOWN("local invocations not supported!");
				Device_4Operations $self = (Device_4Operations)$so.servant;
				try
				{  return $self.get_attribute_config(names);  }
				finally
				{ _servant_postinvoke($so);  }
			}
		}

	/**
	 * Same request body as read_attribute_history_3, a string followed by a 32-bit long, but the
	 * reply is decoded as a list of DevAttrHistory.
	 */
	public fr.bridavo.Tango.DevAttrHistory[] read_attribute_history_2(java.lang.String name, int n) throws fr.bridavo.Tango.DevFailed
		{
			final String opName = "read_attribute_history_2";
			while (true) {
				if (!this._is_local()) {
					InputStream $in = null;
					try {
						OutputStream $out = _request(opName, true);
						$out.write_string(name);
						$out.write_long(n);
						$in = _invoke($out);
						// The reply helper must match the operation version. The _2 and _3
						// histories use different structures.
						return DevAttrHistoryListHelper.read($in);
					}
					catch(RemarshalException remEx) { continue; }
					catch(ApplicationException appEx) {
						String id = appEx.getId();
						if(id.equals("IDL:Tango/DevFailed:1.0"))
							throw DevFailedHelper.read(appEx.getInputStream());
						throw new RuntimeException("Unexpected exception " + id);
					}
					finally { _releaseReply($in); }
				}
				ServantObject $so = _servant_preinvoke(opName, _opsClass);
				if ($so == null)
					throw new UNKNOWN("local invocations not supported!");
				Device_4Operations $self = (Device_4Operations)$so.servant;
				try
				{  return $self.read_attribute_history_2(name,n);  }
				finally
				{ _servant_postinvoke($so);  }
			}
		}

	/**
	 * No arguments. The reply is decoded as a DevCmdInfo list, one entry per command the server
	 * reports.
	 */
	public fr.bridavo.Tango.DevCmdInfo[] command_list_query() throws fr.bridavo.Tango.DevFailed
		{
			final String opName = "command_list_query";
			while (true) {
				if (!this._is_local()) {
					InputStream $in = null;
					try {
						OutputStream $out = _request(opName, true);
						$in = _invoke($out);
						return DevCmdInfoListHelper.read($in);
					}
					catch(RemarshalException remEx) { continue; }
					catch(ApplicationException appEx) {
						String id = appEx.getId();
						if(id.equals("IDL:Tango/DevFailed:1.0"))
							throw DevFailedHelper.read(appEx.getInputStream());
						throw new RuntimeException("Unexpected exception " + id);
					}
					finally { _releaseReply($in); }
				}
				ServantObject $so = _servant_preinvoke(opName, _opsClass);
				if ($so == null)
					throw new UNKNOWN("local invocations not supported!");
				Device_4Operations $self = (Device_4Operations)$so.servant;
				try
				{  return $self.command_list_query();  }
				finally
				{ _servant_postinvoke($so);  }
			}
		}

	/**
	 * Sends names as a string sequence and decodes AttributeConfig_2 entries from the reply.
	 */
	public fr.bridavo.Tango.AttributeConfig_2[] get_attribute_config_2(java.lang.String[] names) throws fr.bridavo.Tango.DevFailed
		{
			final String opName = "get_attribute_config_2";
			while (true) {
				if (!this._is_local()) {
					InputStream $in = null;
					try {
						OutputStream $out = _request(opName, true);
						DevVarStringArrayHelper.write($out, names);
						$in = _invoke($out);
						return AttributeConfigList_2Helper.read($in);
					}
					catch(RemarshalException remEx) { continue; }
					catch(ApplicationException appEx) {
						String id = appEx.getId();
						if(id.equals("IDL:Tango/DevFailed:1.0"))
							throw DevFailedHelper.read(appEx.getInputStream());
						throw new RuntimeException("Unexpected exception " + id);
					}
					finally { _releaseReply($in); }
				}
				ServantObject $so = _servant_preinvoke(opName, _opsClass);
				if ($so == null)
					throw new UNKNOWN("local invocations not supported!");
				Device_4Operations $self = (Device_4Operations)$so.servant;
				try
				{  return $self.get_attribute_config_2(names);  }
				finally
				{ _servant_postinvoke($so);  }
			}
		}

	/**
	 * Writes AttributeValue_4 entries together with client identity and expects no result. Both
	 * MultiDevFailed and DevFailed can come back.
	 */
	public void write_attributes_4(fr.bridavo.Tango.AttributeValue_4[] values, fr.bridavo.Tango.ClntIdent cl_ident) throws fr.bridavo.Tango.MultiDevFailed,fr.bridavo.Tango.DevFailed
		{
			final String opName = "write_attributes_4";
			while (true) {
				if (!this._is_local()) {
					InputStream $in = null;
					try {
						OutputStream $out = _request(opName, true);
						AttributeValueList_4Helper.write($out, values);
						// ClntIdent goes after the value list, matching the order the server
						// unmarshals.
						ClntIdentHelper.write($out, cl_ident);
						$in = _invoke($out);
						return;
					}
					catch(RemarshalException remEx) { continue; }
					catch(ApplicationException appEx) {
						String id = appEx.getId();
						if(id.equals("IDL:Tango/MultiDevFailed:1.0"))
							throw MultiDevFailedHelper.read(appEx.getInputStream());
						if(id.equals("IDL:Tango/DevFailed:1.0"))
							throw DevFailedHelper.read(appEx.getInputStream());
						throw new RuntimeException("Unexpected exception " + id);
					}
					finally { _releaseReply($in); }
				}
				ServantObject $so = _servant_preinvoke(opName, _opsClass);
				if ($so == null)
					throw new UNKNOWN("local invocations not supported!");
				Device_4Operations $self = (Device_4Operations)$so.servant;
				try
				{  $self.write_attributes_4(values,cl_ident);  }
				finally
				{ _servant_postinvoke($so);  }
				// Ends the loop after the local write succeeds. Without it the write would be
				// repeated.
				return;
			}
		}

	/**
	 * Sends names and decodes AttributeConfig_3 entries, the same structure that
	 * set_attribute_config_3 and set_attribute_config_4 send.
	 */
	public fr.bridavo.Tango.AttributeConfig_3[] get_attribute_config_3(java.lang.String[] names) throws fr.bridavo.Tango.DevFailed
		{
			final String opName = "get_attribute_config_3";
			while (true) {
				if (!this._is_local()) {
					InputStream $in = null;
					try {
						OutputStream $out = _request(opName, true);
						DevVarStringArrayHelper.write($out, names);
						$in = _invoke($out);
						return AttributeConfigList_3Helper.read($in);
					}
					catch(RemarshalException remEx) { continue; }
					catch(ApplicationException appEx) {
						String id = appEx.getId();
						if(id.equals("IDL:Tango/DevFailed:1.0"))
							throw DevFailedHelper.read(appEx.getInputStream());
						throw new RuntimeException("Unexpected exception " + id);
					}
					finally { _releaseReply($in); }
				}
				ServantObject $so = _servant_preinvoke(opName, _opsClass);
				if ($so == null)
					throw new UNKNOWN("local invocations not supported!");
				Device_4Operations $self = (Device_4Operations)$so.servant;
				try
				{  return $self.get_attribute_config_3(names);  }
				finally
				{ _servant_postinvoke($so);  }
			}
		}

	/**
	 * No arguments. The reply is decoded as DevCmdInfo_2 entries rather than DevCmdInfo.
	 */
	public fr.bridavo.Tango.DevCmdInfo_2[] command_list_query_2() throws fr.bridavo.Tango.DevFailed
		{
			final String opName = "command_list_query_2";
			while (true) {
				if (!this._is_local()) {
					InputStream $in = null;
					try {
						OutputStream $out = _request(opName, true);
						$in = _invoke($out);
						return DevCmdInfoList_2Helper.read($in);
					}
					catch(RemarshalException remEx) { continue; }
					catch(ApplicationException appEx) {
						String id = appEx.getId();
						if(id.equals("IDL:Tango/DevFailed:1.0"))
							throw DevFailedHelper.read(appEx.getInputStream());
						throw new RuntimeException("Unexpected exception " + id);
					}
					finally { _releaseReply($in); }
				}
				ServantObject $so = _servant_preinvoke(opName, _opsClass);
				if ($so == null)
					throw new UNKNOWN("local invocations not supported!");
				Device_4Operations $self = (Device_4Operations)$so.servant;
				try
				{  return $self.command_list_query_2();  }
				finally
				{ _servant_postinvoke($so);  }
			}
		}

	/**
	 * Attribute getter sent as "_get_state". The reply holds one DevState value, decoded by its
	 * Helper.
	 */
	public fr.bridavo.Tango.DevState state()
		{
			final String opName = "_get_state";
			while (true) {
				if (!this._is_local()) {
					InputStream $in = null;
					try {
						OutputStream $out = _request(opName, true);
						$in = _invoke($out);
						return DevStateHelper.read($in);
					}
					catch(RemarshalException remEx) { continue; }
					catch(ApplicationException appEx) {
						String id = appEx.getId();
						// No user exception is declared for state, so every ApplicationException
						// becomes RuntimeException.
						throw new RuntimeException("Unexpected exception " + id);
					}
					finally { _releaseReply($in); }
				}
				ServantObject $so = _servant_preinvoke(opName, _opsClass);
				if ($so == null)
					throw new UNKNOWN("local invocations not supported!");
				Device_4Operations $self = (Device_4Operations)$so.servant;
				try
				{  return $self.state();  }
				finally
				{ _servant_postinvoke($so);  }
			}
		}

	/**
	 * Request body is the attribute name and then n as a 32-bit long. Unlike the _2 and _3
	 * versions, the reply is one DevAttrHistory_4 value, not a list.
	 */
	public fr.bridavo.Tango.DevAttrHistory_4 read_attribute_history_4(java.lang.String name, int n) throws fr.bridavo.Tango.DevFailed
		{
			final String opName = "read_attribute_history_4";
			while (true) {
				if (!this._is_local()) {
					InputStream $in = null;
					try {
						OutputStream $out = _request(opName, true);
						$out.write_string(name);
						$out.write_long(n);
						$in = _invoke($out);
						// A single structure is read, so no sequence length precedes it in the
						// reply.
						return DevAttrHistory_4Helper.read($in);
					}
					catch(RemarshalException remEx) { continue; }
					catch(ApplicationException appEx) {
						String id = appEx.getId();
						if(id.equals("IDL:Tango/DevFailed:1.0"))
							throw DevFailedHelper.read(appEx.getInputStream());
						throw new RuntimeException("Unexpected exception " + id);
					}
					finally { _releaseReply($in); }
				}
				ServantObject $so = _servant_preinvoke(opName, _opsClass);
				if ($so == null)
					throw new UNKNOWN("local invocations not supported!");
				Device_4Operations $self = (Device_4Operations)$so.servant;
				try
				{  return $self.read_attribute_history_4(name,n);  }
				finally
				{ _servant_postinvoke($so);  }
			}
		}

	/**
	 * Command history request: the command name, then n as a 32-bit long. The reply is decoded as
	 * a DevCmdHistory list.
	 */
	public fr.bridavo.Tango.DevCmdHistory[] command_inout_history_2(java.lang.String command, int n) throws fr.bridavo.Tango.DevFailed
		{
			final String opName = "command_inout_history_2";
			while (true) {
				if (!this._is_local()) {
					InputStream $in = null;
					try {
						OutputStream $out = _request(opName, true);
						$out.write_string(command);
						$out.write_long(n);
						$in = _invoke($out);
						return DevCmdHistoryListHelper.read($in);
					}
					catch(RemarshalException remEx) { continue; }
					catch(ApplicationException appEx) {
						String id = appEx.getId();
						if(id.equals("IDL:Tango/DevFailed:1.0"))
							throw DevFailedHelper.read(appEx.getInputStream());
						throw new RuntimeException("Unexpected exception " + id);
					}
					finally { _releaseReply($in); }
				}
				ServantObject $so = _servant_preinvoke(opName, _opsClass);
				if ($so == null)
					throw new UNKNOWN("local invocations not supported!");
				Device_4Operations $self = (Device_4Operations)$so.servant;
				try
				{  return $self.command_inout_history_2(command,n);  }
				finally
				{ _servant_postinvoke($so);  }
			}
		}

	/**
	 * Round trip with no arguments and no result. Returning normally means a reply arrived without
	 * a user exception.
	 */
	public void ping() throws fr.bridavo.Tango.DevFailed
		{
			final String opName = "ping";
			while (true) {
				if (!this._is_local()) {
					InputStream $in = null;
					try {
						OutputStream $out = _request(opName, true);
						$in = _invoke($out);
						// Reaching this return means _invoke completed; there is nothing to read
						// from $in.
						return;
					}
					catch(RemarshalException remEx) { continue; }
					catch(ApplicationException appEx) {
						String id = appEx.getId();
						if(id.equals("IDL:Tango/DevFailed:1.0"))
							throw DevFailedHelper.read(appEx.getInputStream());
						throw new RuntimeException("Unexpected exception " + id);
					}
					finally { _releaseReply($in); }
				}
				ServantObject $so = _servant_preinvoke(opName, _opsClass);
				if ($so == null)
					throw new UNKNOWN("local invocations not supported!");
				Device_4Operations $self = (Device_4Operations)$so.servant;
				try
				{  $self.ping();  }
				finally
				{ _servant_postinvoke($so);  }
				// Exits the loop after the co-located servant answered the ping.
				return;
			}
		}

	/**
	 * Sends a plain AttributeValue list. Only DevFailed is mapped back, so a MultiDevFailed ID
	 * from the server would surface here as RuntimeException, unlike in write_attributes_3.
	 */
	public void write_attributes(fr.bridavo.Tango.AttributeValue[] values) throws fr.bridavo.Tango.DevFailed
		{
			final String opName = "write_attributes";
			while (true) {
				if (!this._is_local()) {
					InputStream $in = null;
					try {
						OutputStream $out = _request(opName, true);
						AttributeValueListHelper.write($out, values);
						$in = _invoke($out);
						return;
					}
					catch(RemarshalException remEx) { continue; }
					catch(ApplicationException appEx) {
						String id = appEx.getId();
						if(id.equals("IDL:Tango/DevFailed:1.0"))
							throw DevFailedHelper.read(appEx.getInputStream());
						throw new RuntimeException("Unexpected exception " + id);
					}
					finally { _releaseReply($in); }
				}
				ServantObject $so = _servant_preinvoke(opName, _opsClass);
				if ($so == null)
					throw new UNKNOWN("local invocations not supported!");
				Device_4Operations $self = (Device_4Operations)$so.servant;
				try
				{  $self.write_attributes(values);  }
				finally
				{ _servant_postinvoke($so);  }
				return;
			}
		}

	/**
	 * Runs a command with the name and an Any argument only, with no DevSource or client identity.
	 * The result is read back as an Any.
	 */
	public org.omg.CORBA.Any command_inout(java.lang.String command, org.omg.CORBA.Any argin) throws fr.bridavo.Tango.DevFailed
		{
			final String opName = "command_inout";
			while (true) {
				if (!this._is_local()) {
					InputStream $in = null;
					try {
						OutputStream $out = _request(opName, true);
						$out.write_string(command);
						// The Any follows the command name. The server reads the name first to
						// know which command to run.
						$out.write_any(argin);
						$in = _invoke($out);
						return $in.read_any();
					}
					catch(RemarshalException remEx) { continue; }
					catch(ApplicationException appEx) {
						String id = appEx.getId();
						if(id.equals("IDL:Tango/DevFailed:1.0"))
							throw DevFailedHelper.read(appEx.getInputStream());
						throw new RuntimeException("Unexpected exception " + id);
					}
					finally { _releaseReply($in); }
				}
				ServantObject $so = _servant_preinvoke(opName, _opsClass);
				if ($so == null)
					throw new UNKNOWN("local invocations not supported!");
				Device_4Operations $self = (Device_4Operations)$so.servant;
				try
				{  return $self.command_inout(command,argin);  }
				finally
				{ _servant_postinvoke($so);  }
			}
		}

	/**
	 * Request body is the command name and n as a 32-bit long. The reply is decoded as one
	 * DevCmdHistory_4 value, not a list.
	 */
	public fr.bridavo.Tango.DevCmdHistory_4 command_inout_history_4(java.lang.String command, int n) throws fr.bridavo.Tango.DevFailed
		{
			final String opName = "command_inout_history_4";
			while (true) {
				if (!this._is_local()) {
					InputStream $in = null;
					try {
						OutputStream $out = _request(opName, true);
						$out.write_string(command);
						$out.write_long(n);
						$in = _invoke($out);
						return DevCmdHistory_4Helper.read($in);
					}
					catch(RemarshalException remEx) { continue; }
					catch(ApplicationException appEx) {
						String id = appEx.getId();
						if(id.equals("IDL:Tango/DevFailed:1.0"))
							throw DevFailedHelper.read(appEx.getInputStream());
						throw new RuntimeException("Unexpected exception " + id);
					}
					finally { _releaseReply($in); }
				}
				ServantObject $so = _servant_preinvoke(opName, _opsClass);
				if ($so == null)
					throw new UNKNOWN("local invocations not supported!");
				Device_4Operations $self = (Device_4Operations)$so.servant;
				try
				{  return $self.command_inout_history_4(command,n);  }
				finally
				{ _servant_postinvoke($so);  }
			}
		}

	/**
	 * Sends one command name and decodes a single DevCmdInfo describing it.
	 */
	public fr.bridavo.Tango.DevCmdInfo command_query(java.lang.String command) throws fr.bridavo.Tango.DevFailed
		{
			final String opName = "command_query";
			while (true) {
				if (!this._is_local()) {
					InputStream $in = null;
					try {
						OutputStream $out = _request(opName, true);
						$out.write_string(command);
						$in = _invoke($out);
						return DevCmdInfoHelper.read($in);
					}
					catch(RemarshalException remEx) { continue; }
					catch(ApplicationException appEx) {
						String id = appEx.getId();
						if(id.equals("IDL:Tango/DevFailed:1.0"))
							throw DevFailedHelper.read(appEx.getInputStream());
						throw new RuntimeException("Unexpected exception " + id);
					}
					finally { _releaseReply($in); }
				}
				ServantObject $so = _servant_preinvoke(opName, _opsClass);
				if ($so == null)
					throw new UNKNOWN("local invocations not supported!");
				Device_4Operations $self = (Device_4Operations)$so.servant;
				try
				{  return $self.command_query(command);  }
				finally
				{ _servant_postinvoke($so);  }
			}
		}

	/**
	 * Same request as command_query, but the reply is decoded as DevCmdInfo_2.
	 */
	public fr.bridavo.Tango.DevCmdInfo_2 command_query_2(java.lang.String command) throws fr.bridavo.Tango.DevFailed
		{
			final String opName = "command_query_2";
			while (true) {
				if (!this._is_local()) {
					InputStream $in = null;
					try {
						OutputStream $out = _request(opName, true);
						$out.write_string(command);
						$in = _invoke($out);
						return DevCmdInfo_2Helper.read($in);
					}
					catch(RemarshalException remEx) { continue; }
					catch(ApplicationException appEx) {
						String id = appEx.getId();
						if(id.equals("IDL:Tango/DevFailed:1.0"))
							throw DevFailedHelper.read(appEx.getInputStream());
						throw new RuntimeException("Unexpected exception " + id);
					}
					finally { _releaseReply($in); }
				}
				ServantObject $so = _servant_preinvoke(opName, _opsClass);
				if ($so == null)
					throw new UNKNOWN("local invocations not supported!");
				Device_4Operations $self = (Device_4Operations)$so.servant;
				try
				{  return $self.command_query_2(command);  }
				finally
				{ _servant_postinvoke($so);  }
			}
		}

	/**
	 * Attribute getter sent as "_get_description". The reply body is one string.
	 */
	public java.lang.String description()
		{
			final String opName = "_get_description";
			while (true) {
				if (!this._is_local()) {
					InputStream $in = null;
					try {
						OutputStream $out = _request(opName, true);
						$in = _invoke($out);
						return $in.read_string();
					}
					catch(RemarshalException remEx) { continue; }
					catch(ApplicationException appEx) {
						String id = appEx.getId();
						// No user exception is declared, so every repository ID becomes
						// RuntimeException.
						throw new RuntimeException("Unexpected exception " + id);
					}
					finally { _releaseReply($in); }
				}
				ServantObject $so = _servant_preinvoke(opName, _opsClass);
				if ($so == null)
					throw new UNKNOWN("local invocations not supported!");
				Device_4Operations $self = (Device_4Operations)$so.servant;
				try
				{  return $self.description();  }
				finally
				{ _servant_postinvoke($so);  }
			}
		}

	/**
	 * Sends names, then DevSource. The reply is decoded as AttributeValue_3 entries.
	 */
	public fr.bridavo.Tango.AttributeValue_3[] read_attributes_3(java.lang.String[] names, fr.bridavo.Tango.DevSource source) throws fr.bridavo.Tango.DevFailed
		{
			final String opName = "read_attributes_3";
			while (true) {
				if (!this._is_local()) {
					InputStream $in = null;
					try {
						OutputStream $out = _request(opName, true);
						DevVarStringArrayHelper.write($out, names);
						DevSourceHelper.write($out, source);
						$in = _invoke($out);
						return AttributeValueList_3Helper.read($in);
					}
					catch(RemarshalException remEx) { continue; }
					catch(ApplicationException appEx) {
						String id = appEx.getId();
						if(id.equals("IDL:Tango/DevFailed:1.0"))
							throw DevFailedHelper.read(appEx.getInputStream());
						throw new RuntimeException("Unexpected exception " + id);
					}
					finally { _releaseReply($in); }
				}
				ServantObject $so = _servant_preinvoke(opName, _opsClass);
				if ($so == null)
					throw new UNKNOWN("local invocations not supported!");
				Device_4Operations $self = (Device_4Operations)$so.servant;
				try
				{  return $self.read_attributes_3(names,source);  }
				finally
				{ _servant_postinvoke($so);  }
			}
		}

	/**
	 * Sends three arguments in fixed order: names, DevSource, then ClntIdent. The reply is decoded
	 * as AttributeValue_4 entries.
	 */
	public fr.bridavo.Tango.AttributeValue_4[] read_attributes_4(java.lang.String[] names, fr.bridavo.Tango.DevSource source, fr.bridavo.Tango.ClntIdent cl_ident) throws fr.bridavo.Tango.DevFailed
		{
			final String opName = "read_attributes_4";
			while (true) {
				if (!this._is_local()) {
					InputStream $in = null;
					try {
						OutputStream $out = _request(opName, true);
						DevVarStringArrayHelper.write($out, names);
						DevSourceHelper.write($out, source);
						// Client identity is written last, matching the operation's parameter
						// order.
						ClntIdentHelper.write($out, cl_ident);
						$in = _invoke($out);
						return AttributeValueList_4Helper.read($in);
					}
					catch(RemarshalException remEx) { continue; }
					catch(ApplicationException appEx) {
						String id = appEx.getId();
						if(id.equals("IDL:Tango/DevFailed:1.0"))
							throw DevFailedHelper.read(appEx.getInputStream());
						throw new RuntimeException("Unexpected exception " + id);
					}
					finally { _releaseReply($in); }
				}
				ServantObject $so = _servant_preinvoke(opName, _opsClass);
				if ($so == null)
					throw new UNKNOWN("local invocations not supported!");
				Device_4Operations $self = (Device_4Operations)$so.servant;
				try
				{  return $self.read_attributes_4(names,source,cl_ident);  }
				finally
				{ _servant_postinvoke($so);  }
			}
		}

	/**
	 * Sends n as a 32-bit long and decodes the reply as a string sequence. For n = 5, the request
	 * body is that single value 5.
	 */
	public java.lang.String[] black_box(int n) throws fr.bridavo.Tango.DevFailed
		{
			final String opName = "black_box";
			while (true) {
				if (!this._is_local()) {
					InputStream $in = null;
					try {
						OutputStream $out = _request(opName, true);
						$out.write_long(n);
						$in = _invoke($out);
						// The result reuses the same string-sequence helper used to send attribute
						// names.
						return DevVarStringArrayHelper.read($in);
					}
					catch(RemarshalException remEx) { continue; }
					catch(ApplicationException appEx) {
						String id = appEx.getId();
						if(id.equals("IDL:Tango/DevFailed:1.0"))
							throw DevFailedHelper.read(appEx.getInputStream());
						throw new RuntimeException("Unexpected exception " + id);
					}
					finally { _releaseReply($in); }
				}
				ServantObject $so = _servant_preinvoke(opName, _opsClass);
				if ($so == null)
					throw new UNKNOWN("local invocations not supported!");
				Device_4Operations $self = (Device_4Operations)$so.servant;
				try
				{  return $self.black_box(n);  }
				finally
				{ _servant_postinvoke($so);  }
			}
		}

	/**
	 * Sends AttributeConfig entries, the base configuration type, with no client identity, and
	 * expects no result.
	 */
	public void set_attribute_config(fr.bridavo.Tango.AttributeConfig[] new_conf) throws fr.bridavo.Tango.DevFailed
		{
			final String opName = "set_attribute_config";
			while (true) {
				if (!this._is_local()) {
					InputStream $in = null;
					try {
						OutputStream $out = _request(opName, true);
						AttributeConfigListHelper.write($out, new_conf);
						$in = _invoke($out);
						return;
					}
					catch(RemarshalException remEx) { continue; }
					catch(ApplicationException appEx) {
						String id = appEx.getId();
						if(id.equals("IDL:Tango/DevFailed:1.0"))
							throw DevFailedHelper.read(appEx.getInputStream());
						throw new RuntimeException("Unexpected exception " + id);
					}
					finally { _releaseReply($in); }
				}
				ServantObject $so = _servant_preinvoke(opName, _opsClass);
				if ($so == null)
					throw new UNKNOWN("local invocations not supported!");
				Device_4Operations $self = (Device_4Operations)$so.servant;
				try
				{  $self.set_attribute_config(new_conf);  }
				finally
				{ _servant_postinvoke($so);  }
				// Ends the loop after the servant applies the configuration.
				return;
			}
		}

	/**
	 * Runs a command with four arguments written in order: name, Any argument, DevSource and
	 * ClntIdent. The result is read back as an Any.
	 */
	public org.omg.CORBA.Any command_inout_4(java.lang.String command, org.omg.CORBA.Any argin, fr.bridavo.Tango.DevSource source, fr.bridavo.Tango.ClntIdent cl_ident) throws fr.bridavo.Tango.DevFailed
		{
			final String opName = "command_inout_4";
			while (true) {
				if (!this._is_local()) {
					InputStream $in = null;
					try {
						OutputStream $out = _request(opName, true);
						$out.write_string(command);
						$out.write_any(argin);
						DevSourceHelper.write($out, source);
						// ClntIdent is the last field in the request, so it must be written after
						// DevSource.
						ClntIdentHelper.write($out, cl_ident);
						$in = _invoke($out);
						return $in.read_any();
					}
					catch(RemarshalException remEx) { continue; }
					catch(ApplicationException appEx) {
						String id = appEx.getId();
						if(id.equals("IDL:Tango/DevFailed:1.0"))
							throw DevFailedHelper.read(appEx.getInputStream());
						throw new RuntimeException("Unexpected exception " + id);
					}
					finally { _releaseReply($in); }
				}
				ServantObject $so = _servant_preinvoke(opName, _opsClass);
				if ($so == null)
					throw new UNKNOWN("local invocations not supported!");
				Device_4Operations $self = (Device_4Operations)$so.servant;
				// The local servant receives the same four arguments directly. Its exceptions pass
				// to the caller without ID mapping.
				try
				{  return $self.command_inout_4(command,argin,source,cl_ident);  }
				finally
				{ _servant_postinvoke($so);  }
			}
		}


}
