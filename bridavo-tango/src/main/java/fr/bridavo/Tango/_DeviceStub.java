/*
 * Gives client code a local Java object for a remote device interface: each method turns a call
 * into a CORBA request, sends it through the object's delegate and turns the reply back into Java
 * values. Every method has the same shape, a loop that first asks _is_local whether the target
 * servant lives in this ORB. If it does not, the method writes the arguments in a fixed order,
 * invokes, and reads the result; if it does, the method calls the servant directly between
 * _servant_preinvoke and _servant_postinvoke. A RemarshalException restarts the loop, a user
 * exception with the DevFailed repository ID is rebuilt as DevFailed, and any other user exception
 * becomes a RuntimeException.
 */
package fr.bridavo.Tango;

import org.omg.CORBA.Any;

/**
 * Extends ObjectImpl so the ORB's delegate supplies _request, _invoke, _releaseReply, _is_local
 * and the servant hooks used below; the stub holds no state beyond its type IDs.
 */
public class _DeviceStub extends org.omg.CORBA.portable.ObjectImpl implements Device {

    /**
     * Repository ID the ORB uses to identify the interface type this stub stands for, for example
     * when answering is_a checks.
     */
    private String[] ids = { "IDL:Tango/Device:1.0" };

    /**
     * Returns the field array itself, so every caller receives the same instance.
     */
    public String[] _ids() {
        return ids;
    }

    /**
     * Handed to _servant_preinvoke on the local path so the ORB can check that the co-located
     * servant implements these operations before the cast below.
     */
    public final static Class _opsClass = fr.bridavo.Tango.DeviceOperations.class;

    /**
     * Execute a command
     */
    public Any command_inout(String command, Any value_any) throws DevFailed {
        // The loop repeats only when the ORB raises RemarshalException; every other exit is a
        // return or a throw.
        while (true) {
            // Remote path, taken when the servant is not in this process's ORB; the else branch
            // dispatches in-process instead.
            if (!this._is_local()) {
                // Declared outside the try so the finally block can reach it; it stays null when
                // _request or _invoke throws before a reply is assigned.
                org.omg.CORBA.portable.InputStream input = null;
                try {
                    // The true flag asks for a response, making this a two-way call whose result
                    // is awaited rather than a oneway send.
                    org.omg.CORBA.portable.OutputStream output = this._request("command_inout", true);
                    // Arguments must be written in the order the server reads them: the command
                    // name string first, then the Any payload.
                    output.write_string(command);
                    output.write_any(value_any);

                    // Blocks until the reply arrives; a user exception raised by the servant
                    // surfaces here as ApplicationException instead of a normal reply.
                    input = this._invoke(output);

                    // The reply body is a single Any holding the command's output, returned to the
                    // caller as read.
                    return input.read_any();
                } catch (org.omg.CORBA.portable.RemarshalException remarshal) {
                    // continue goes back to the top of the loop, so the request is rebuilt and
                    // every argument is written again on a new output stream.
                    continue;
                } catch (org.omg.CORBA.portable.ApplicationException ex) {
                    String id = ex.getId();
                    // DevFailed is the only user exception this operation declares, so its
                    // repository ID is the one case decoded into a typed exception, read from the
                    // exception's own input stream.
                    if (id.equals("IDL:Tango/DevFailed:1.0")) {
                        throw fr.bridavo.Tango.DevFailedHelper.read(ex.getInputStream());
                    }
                    // Any other repository ID is outside the method signature, so it is wrapped as
                    // an unchecked RuntimeException with the ID kept in the message.
                    throw new RuntimeException("Unexpected exception " + id);

                } finally {
                    // Runs on every exit, whether return, throw or continue, so the reply is
                    // handed back to the ORB before the method leaves or retries.
                    this._releaseReply(input);
                }
            } else {
                // Asks the ORB for the co-located servant under the same operation name used on
                // the remote path, with _opsClass as the type it must implement.
                org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("command_inout", _opsClass);

                // A null servant object means the ORB will not dispatch locally, so the call fails
                // with a system exception rather than switching to the remote path.
                if (_so == null)
                    throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
                // The cast relies on the type check that _servant_preinvoke made against
                // _opsClass.
                fr.bridavo.Tango.DeviceOperations _self = (fr.bridavo.Tango.DeviceOperations) _so.servant;

                try {
                    return _self.command_inout(command, value_any);
                } finally {
                    // Pairs with _servant_preinvoke and runs even when the servant throws; a
                    // DevFailed from the servant reaches the caller unchanged, with no
                    // marshalling.
                    _servant_postinvoke(_so);
                }
            }
        }
    }

    /**
     * Returns administrative device name
     */
    public String adm_name() {
        // Reads an IDL attribute, so the wire operation uses the standard _get_ prefix and no
        // arguments are written; the reply is one string.
        while (true) {
            if (!this._is_local()) {
                org.omg.CORBA.portable.InputStream input = null;
                try {
                    org.omg.CORBA.portable.OutputStream output = this._request("_get_adm_name", true);

                    input = this._invoke(output);

                    return input.read_string();
                } catch (org.omg.CORBA.portable.RemarshalException remarshal) {
                    continue;
                } catch (org.omg.CORBA.portable.ApplicationException ex) {
                    String id = ex.getId();
                    // Attribute reads declare no user exceptions, so any ApplicationException, a
                    // DevFailed included, ends as a RuntimeException that names its repository ID.
                    throw new RuntimeException("Unexpected exception " + id);

                } finally {
                    this._releaseReply(input);
                }
            } else {
                // Local dispatch uses the same _get_adm_name operation name as the remote request.
                org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("_get_adm_name", _opsClass);

                if (_so == null)
                    throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
                fr.bridavo.Tango.DeviceOperations _self = (fr.bridavo.Tango.DeviceOperations) _so.servant;

                try {
                    return _self.adm_name();
                } finally {
                    _servant_postinvoke(_so);
                }
            }
        }
    }

    /**
     * Read attributes
     */
    public AttributeValue[] read_attributes(String names[]) throws DevFailed {
        // Sends the requested attribute names as one string sequence and gets back a list of
        // AttributeValue entries decoded by AttributeValueListHelper.
        while (true) {
            if (!this._is_local()) {
                org.omg.CORBA.portable.InputStream input = null;
                try {
                    org.omg.CORBA.portable.OutputStream output = this._request("read_attributes", true);
                    // Encodes the name array as a sequence, its length first and then each string,
                    // before the request is invoked.
                    DevVarStringArrayHelper.write(output, names);

                    input = this._invoke(output);

                    // The whole value list is read from the reply stream before the finally block
                    // releases it.
                    return AttributeValueListHelper.read(input);
                } catch (org.omg.CORBA.portable.RemarshalException remarshal) {
                    continue;
                } catch (org.omg.CORBA.portable.ApplicationException ex) {
                    String id = ex.getId();
                    if (id.equals("IDL:Tango/DevFailed:1.0")) {
                        throw fr.bridavo.Tango.DevFailedHelper.read(ex.getInputStream());
                    }
                    throw new RuntimeException("Unexpected exception " + id);

                } finally {
                    this._releaseReply(input);
                }
            } else {
                org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("read_attributes", _opsClass);

                if (_so == null)
                    throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
                fr.bridavo.Tango.DeviceOperations _self = (fr.bridavo.Tango.DeviceOperations) _so.servant;

                try {
                    // Local path passes the caller's own array object straight to the servant,
                    // with nothing marshalled in between.
                    return _self.read_attributes(names);
                } finally {
                    _servant_postinvoke(_so);
                }
            }
        }
    }

    /**
     * Ping device to test if it is still alive
     */
    public void ping() throws DevFailed {
        // Sends no arguments and reads no result; a normal return shows the device answered, while
        // failures arrive as DevFailed or a system exception.
        while (true) {
            if (!this._is_local()) {
                org.omg.CORBA.portable.InputStream input = null;
                try {
                    org.omg.CORBA.portable.OutputStream output = this._request("ping", true);

                    input = this._invoke(output);

                    // The reply has no body, so nothing is read; the finally block still releases
                    // the reply before the method returns.
                    return;
                } catch (org.omg.CORBA.portable.RemarshalException remarshal) {
                    continue;
                } catch (org.omg.CORBA.portable.ApplicationException ex) {
                    String id = ex.getId();
                    if (id.equals("IDL:Tango/DevFailed:1.0")) {
                        throw fr.bridavo.Tango.DevFailedHelper.read(ex.getInputStream());
                    }
                    throw new RuntimeException("Unexpected exception " + id);

                } finally {
                    this._releaseReply(input);
                }
            } else {
                org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("ping", _opsClass);

                if (_so == null)
                    throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
                fr.bridavo.Tango.DeviceOperations _self = (fr.bridavo.Tango.DeviceOperations) _so.servant;

                try {
                    _self.ping();
                    // The explicit return is what leaves the while loop after a void servant call;
                    // without it the loop would call the servant again.
                    return;
                } finally {
                    _servant_postinvoke(_so);
                }
            }
        }
    }

    /**
     * Returns device state
     */
    public DevState state() {
        // Attribute read sent as _get_state with no arguments; the reply is decoded by
        // DevStateHelper into a DevState.
        while (true) {
            if (!this._is_local()) {
                org.omg.CORBA.portable.InputStream input = null;
                try {
                    org.omg.CORBA.portable.OutputStream output = this._request("_get_state", true);

                    input = this._invoke(output);

                    return fr.bridavo.Tango.DevStateHelper.read(input);
                } catch (org.omg.CORBA.portable.RemarshalException remarshal) {
                    continue;
                } catch (org.omg.CORBA.portable.ApplicationException ex) {
                    String id = ex.getId();
                    // As with the other attribute reads, a user exception here is not typed and
                    // becomes a RuntimeException carrying only its ID.
                    throw new RuntimeException("Unexpected exception " + id);

                } finally {
                    this._releaseReply(input);
                }
            } else {
                // Local dispatch names the same _get_state operation so the ORB matches it with
                // the remote form.
                org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("_get_state", _opsClass);

                if (_so == null)
                    throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
                fr.bridavo.Tango.DeviceOperations _self = (fr.bridavo.Tango.DeviceOperations) _so.servant;

                try {
                    return _self.state();
                } finally {
                    _servant_postinvoke(_so);
                }
            }
        }
    }

    /**
     * Get a description of all device commands
     */
    public fr.bridavo.Tango.DevCmdInfo[] command_list_query() throws DevFailed {
        // Takes no arguments; the reply is a sequence decoded by DevCmdInfoListHelper into one
        // DevCmdInfo per entry.
        while (true) {
            if (!this._is_local()) {
                org.omg.CORBA.portable.InputStream input = null;
                try {
                    org.omg.CORBA.portable.OutputStream output = this._request("command_list_query", true);

                    input = this._invoke(output);

                    // Decoding happens before the finally block, so the returned array no longer
                    // depends on the reply stream.
                    return fr.bridavo.Tango.DevCmdInfoListHelper.read(input);
                } catch (org.omg.CORBA.portable.RemarshalException remarshal) {
                    continue;
                } catch (org.omg.CORBA.portable.ApplicationException ex) {
                    String id = ex.getId();
                    if (id.equals("IDL:Tango/DevFailed:1.0")) {
                        throw fr.bridavo.Tango.DevFailedHelper.read(ex.getInputStream());
                    }
                    throw new RuntimeException("Unexpected exception " + id);

                } finally {
                    this._releaseReply(input);
                }
            } else {
                org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("command_list_query", _opsClass);

                if (_so == null)
                    throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
                fr.bridavo.Tango.DeviceOperations _self = (fr.bridavo.Tango.DeviceOperations) _so.servant;

                try {
                    return _self.command_list_query();
                } finally {
                    _servant_postinvoke(_so);
                }
            }
        }
    }

    /**
     * Get description of a specific device command
     */
    public DevCmdInfo command_query(String command) throws DevFailed {
        // Sends a single command name string and reads back one DevCmdInfo, using the singular
        // helper rather than the list helper of command_list_query.
        while (true) {
            if (!this._is_local()) {
                org.omg.CORBA.portable.InputStream input = null;
                try {
                    org.omg.CORBA.portable.OutputStream output = this._request("command_query", true);
                    // The name is the only argument, so it is the whole request body.
                    output.write_string(command);

                    input = this._invoke(output);

                    return fr.bridavo.Tango.DevCmdInfoHelper.read(input);
                } catch (org.omg.CORBA.portable.RemarshalException remarshal) {
                    continue;
                } catch (org.omg.CORBA.portable.ApplicationException ex) {
                    String id = ex.getId();
                    // A DevFailed raised by the servant for this query is rebuilt from the
                    // exception stream and thrown as DevFailed.
                    if (id.equals("IDL:Tango/DevFailed:1.0")) {
                        throw fr.bridavo.Tango.DevFailedHelper.read(ex.getInputStream());
                    }
                    throw new RuntimeException("Unexpected exception " + id);

                } finally {
                    this._releaseReply(input);
                }
            } else {
                org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("command_query", _opsClass);

                if (_so == null)
                    throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
                fr.bridavo.Tango.DeviceOperations _self = (fr.bridavo.Tango.DeviceOperations) _so.servant;

                try {
                    return _self.command_query(command);
                } finally {
                    _servant_postinvoke(_so);
                }
            }
        }
    }

    /**
     * Command to get a short status description string of the device
     */
    public String status() {
        // Attribute read sent as _get_status with no arguments; the reply is a single string, and
        // user exceptions are not typed here.
        while (true) {
            if (!this._is_local()) {
                org.omg.CORBA.portable.InputStream input = null;
                try {
                    org.omg.CORBA.portable.OutputStream output = this._request("_get_status", true);

                    input = this._invoke(output);

                    return input.read_string();
                } catch (org.omg.CORBA.portable.RemarshalException remarshal) {
                    continue;
                } catch (org.omg.CORBA.portable.ApplicationException ex) {
                    String id = ex.getId();
                    throw new RuntimeException("Unexpected exception " + id);

                } finally {
                    this._releaseReply(input);
                }
            } else {
                // Local dispatch uses the same _get_status operation name.
                org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("_get_status", _opsClass);

                if (_so == null)
                    throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
                fr.bridavo.Tango.DeviceOperations _self = (fr.bridavo.Tango.DeviceOperations) _so.servant;

                try {
                    return _self.status();
                } finally {
                    _servant_postinvoke(_so);
                }
            }
        }
    }

    /**
     * Command to get a information about the device
     */
    public fr.bridavo.Tango.DevInfo info() throws DevFailed {
        // Unlike the attribute reads, info is sent as a plain operation without a _get_ prefix and
        // can raise DevFailed; the reply is decoded by DevInfoHelper.
        while (true) {
            if (!this._is_local()) {
                org.omg.CORBA.portable.InputStream input = null;
                try {
                    org.omg.CORBA.portable.OutputStream output = this._request("info", true);

                    input = this._invoke(output);

                    // The whole DevInfo structure is read from one reply stream.
                    return fr.bridavo.Tango.DevInfoHelper.read(input);
                } catch (org.omg.CORBA.portable.RemarshalException remarshal) {
                    continue;
                } catch (org.omg.CORBA.portable.ApplicationException ex) {
                    String id = ex.getId();
                    if (id.equals("IDL:Tango/DevFailed:1.0")) {
                        throw fr.bridavo.Tango.DevFailedHelper.read(ex.getInputStream());
                    }
                    throw new RuntimeException("Unexpected exception " + id);

                } finally {
                    this._releaseReply(input);
                }
            } else {
                org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("info", _opsClass);

                if (_so == null)
                    throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
                fr.bridavo.Tango.DeviceOperations _self = (fr.bridavo.Tango.DeviceOperations) _so.servant;

                try {
                    return _self.info();
                } finally {
                    _servant_postinvoke(_so);
                }
            }
        }
    }

    /**
     * return device name
     */
    public String name() {
        // Attribute read sent as _get_name; any user exception becomes a RuntimeException, as in
        // the other attribute reads.
        while (true) {
            if (!this._is_local()) {
                org.omg.CORBA.portable.InputStream input = null;
                try {
                    org.omg.CORBA.portable.OutputStream output = this._request("_get_name", true);

                    input = this._invoke(output);

                    // The reply body is a single string read directly from the stream.
                    return input.read_string();
                } catch (org.omg.CORBA.portable.RemarshalException remarshal) {
                    continue;
                } catch (org.omg.CORBA.portable.ApplicationException ex) {
                    String id = ex.getId();
                    throw new RuntimeException("Unexpected exception " + id);

                } finally {
                    this._releaseReply(input);
                }
            } else {
                org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("_get_name", _opsClass);

                if (_so == null)
                    throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
                fr.bridavo.Tango.DeviceOperations _self = (fr.bridavo.Tango.DeviceOperations) _so.servant;

                try {
                    return _self.name();
                } finally {
                    _servant_postinvoke(_so);
                }
            }
        }
    }

    /**
     * Return description field
     */
    public String description() {
        // Attribute read sent as _get_description with no arguments; the reply is one string.
        while (true) {
            if (!this._is_local()) {
                org.omg.CORBA.portable.InputStream input = null;
                try {
                    org.omg.CORBA.portable.OutputStream output = this._request("_get_description", true);

                    input = this._invoke(output);

                    return input.read_string();
                } catch (org.omg.CORBA.portable.RemarshalException remarshal) {
                    continue;
                } catch (org.omg.CORBA.portable.ApplicationException ex) {
                    String id = ex.getId();
                    throw new RuntimeException("Unexpected exception " + id);

                } finally {
                    this._releaseReply(input);
                }
            } else {
                // Local dispatch uses the same _get_description operation name.
                org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("_get_description", _opsClass);

                if (_so == null)
                    throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
                fr.bridavo.Tango.DeviceOperations _self = (fr.bridavo.Tango.DeviceOperations) _so.servant;

                try {
                    return _self.description();
                } finally {
                    _servant_postinvoke(_so);
                }
            }
        }
    }

    /**
     * Write attribute values
     */
    public void write_attributes(AttributeValue[] values) throws DevFailed {
        // Encodes the values with the same AttributeValueListHelper that decodes read_attributes
        // replies, so both directions share one wire layout; nothing is returned.
        while (true) {
            if (!this._is_local()) {
                org.omg.CORBA.portable.InputStream input = null;
                try {
                    org.omg.CORBA.portable.OutputStream output = this._request("write_attributes", true);
                    // The full value list is written before _invoke, so a failure while writing it
                    // skips the network call.
                    AttributeValueListHelper.write(output, values);

                    input = this._invoke(output);

                    // No reply body is expected; a normal return means the write completed without
                    // a user exception.
                    return;
                } catch (org.omg.CORBA.portable.RemarshalException remarshal) {
                    continue;
                } catch (org.omg.CORBA.portable.ApplicationException ex) {
                    String id = ex.getId();
                    if (id.equals("IDL:Tango/DevFailed:1.0")) {
                        throw fr.bridavo.Tango.DevFailedHelper.read(ex.getInputStream());
                    }
                    throw new RuntimeException("Unexpected exception " + id);

                } finally {
                    this._releaseReply(input);
                }
            } else {
                org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("write_attributes", _opsClass);

                if (_so == null)
                    throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
                fr.bridavo.Tango.DeviceOperations _self = (fr.bridavo.Tango.DeviceOperations) _so.servant;

                try {
                    // The caller's array goes straight to the servant on the local path.
                    _self.write_attributes(values);
                    return;
                } finally {
                    _servant_postinvoke(_so);
                }
            }
        }
    }

    /**
     * Get information about the device attributes
     */
    public AttributeConfig[] get_attribute_config(String[] names) throws DevFailed {
        // Sends attribute names as a string sequence, as read_attributes does, but decodes the
        // reply as AttributeConfig entries.
        while (true) {
            if (!this._is_local()) {
                org.omg.CORBA.portable.InputStream input = null;
                try {
                    org.omg.CORBA.portable.OutputStream output = this._request("get_attribute_config", true);
                    DevVarStringArrayHelper.write(output, names);

                    input = this._invoke(output);

                    // Decoded by AttributeConfigListHelper, the same helper set_attribute_config
                    // uses to encode, so a fetched configuration can be sent back.
                    return AttributeConfigListHelper.read(input);
                } catch (org.omg.CORBA.portable.RemarshalException remarshal) {
                    continue;
                } catch (org.omg.CORBA.portable.ApplicationException ex) {
                    String id = ex.getId();
                    if (id.equals("IDL:Tango/DevFailed:1.0")) {
                        throw fr.bridavo.Tango.DevFailedHelper.read(ex.getInputStream());
                    }
                    throw new RuntimeException("Unexpected exception " + id);

                } finally {
                    this._releaseReply(input);
                }
            } else {
                org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("get_attribute_config", _opsClass);

                if (_so == null)
                    throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
                fr.bridavo.Tango.DeviceOperations _self = (fr.bridavo.Tango.DeviceOperations) _so.servant;

                try {
                    return _self.get_attribute_config(names);
                } finally {
                    _servant_postinvoke(_so);
                }
            }
        }
    }

    /**
     * Set attribute configuration
     */
    public void set_attribute_config(AttributeConfig[] conf) throws DevFailed {
        // Writes the configuration list and expects an empty reply; DevFailed is the only typed
        // failure.
        while (true) {
            if (!this._is_local()) {
                org.omg.CORBA.portable.InputStream input = null;
                try {
                    org.omg.CORBA.portable.OutputStream output = this._request("set_attribute_config", true);
                    // The whole configuration list is encoded before the request is invoked.
                    AttributeConfigListHelper.write(output, conf);

                    input = this._invoke(output);

                    return;
                } catch (org.omg.CORBA.portable.RemarshalException remarshal) {
                    continue;
                } catch (org.omg.CORBA.portable.ApplicationException ex) {
                    String id = ex.getId();
                    if (id.equals("IDL:Tango/DevFailed:1.0")) {
                        throw fr.bridavo.Tango.DevFailedHelper.read(ex.getInputStream());
                    }
                    throw new RuntimeException("Unexpected exception " + id);

                } finally {
                    this._releaseReply(input);
                }
            } else {
                org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("set_attribute_config", _opsClass);

                if (_so == null)
                    throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
                fr.bridavo.Tango.DeviceOperations _self = (fr.bridavo.Tango.DeviceOperations) _so.servant;

                try {
                    // The explicit return leaves the loop once the void servant call completes.
                    _self.set_attribute_config(conf);
                    return;
                } finally {
                    _servant_postinvoke(_so);
                }
            }
        }

    }

    /**
     * Return the last commands executed on the device
     */
    public String[] black_box(int n) throws DevFailed {
        // Sends a count and reads back a string sequence decoded by DevVarStringArrayHelper, the
        // same helper that encodes name lists in other calls.
        while (true) {
            if (!this._is_local()) {
                org.omg.CORBA.portable.InputStream input = null;
                try {
                    org.omg.CORBA.portable.OutputStream output = this._request("black_box", true);
                    // write_long writes a 32-bit IDL long, matching Java int, so n goes on the
                    // wire as given; for example 5 is sent as 5 and no range check happens in this
                    // stub.
                    output.write_long(n);

                    input = this._invoke(output);

                    // The string sequence is read in full before the reply is released.
                    return DevVarStringArrayHelper.read(input);
                } catch (org.omg.CORBA.portable.RemarshalException remarshal) {
                    continue;
                } catch (org.omg.CORBA.portable.ApplicationException ex) {
                    String id = ex.getId();
                    if (id.equals("IDL:Tango/DevFailed:1.0")) {
                        throw fr.bridavo.Tango.DevFailedHelper.read(ex.getInputStream());
                    }
                    throw new RuntimeException("Unexpected exception " + id);

                } finally {
                    this._releaseReply(input);
                }
            } else {
                org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("black_box", _opsClass);

                if (_so == null)
                    throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
                fr.bridavo.Tango.DeviceOperations _self = (fr.bridavo.Tango.DeviceOperations) _so.servant;

                try {
                    // Local path passes n to the servant unchanged.
                    return _self.black_box(n);
                } finally {
                    _servant_postinvoke(_so);
                }
            }
        }
    }

}
