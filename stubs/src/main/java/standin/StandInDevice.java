/*
 * Stand-in for a real device server, which can't be had here: one plain device over in-memory
 * state, so that the project's client stubs can be run end to end. It is not the server that they
 * are written for.
 */
package standin;

import java.net.InetAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import org.omg.CORBA.Any;
import org.omg.CORBA.ORB;
import org.omg.CORBA.OctetSeqHelper;
import org.omg.PortableServer.POA;
import org.omg.PortableServer.POAHelper;

import fr.bridavo.Tango.*;

public class StandInDevice extends Device_4POA {

    /** Name, argument description and result description of each command. */
    private static final String[][] COMMANDS = {
            { "On", "none", "none" }, { "Off", "none", "none" }, { "Echo", "any value", "the argument" } };

    private static final String SERVER = "StandInDevice";

    private final String name;
    private final String serverId;
    private final Map<String, Any> values = new HashMap<>();
    private final Map<String, AttributeConfig_3> configs = new HashMap<>();
    private final Map<String, LinkedList<Any>> attributeHistory = new HashMap<>();
    private final Map<String, LinkedList<Any>> commandHistory = new HashMap<>();
    private final LinkedList<String> operations = new LinkedList<>();
    private DevState state = DevState.ON;

    public StandInDevice(String name, Map<String, Any> attributes) {
        this.name = name;
        this.serverId = SERVER + "/" + name.substring(name.lastIndexOf('/') + 1);
        for (Map.Entry<String, Any> attribute : attributes.entrySet()) {
            values.put(attribute.getKey(), attribute.getValue());
            configs.put(attribute.getKey(), new AttributeConfig_3(attribute.getKey(), "", ""));
            attributeHistory.put(attribute.getKey(), new LinkedList<>());
        }
        for (String[] command : COMMANDS)
            commandHistory.put(command[0], new LinkedList<>());
    }

    /** A JacORB ORB that listens on loopback only. */
    public static ORB orb() {
        Properties properties = new Properties();
        properties.setProperty("org.omg.CORBA.ORBClass", "org.jacorb.orb.ORB");
        properties.setProperty("org.omg.CORBA.ORBSingletonClass", "org.jacorb.orb.ORBSingleton");
        properties.setProperty("OAIAddr", "127.0.0.1");
        return ORB.init(new String[0], properties);
    }

    /** Serves a device with a double Temperature and an octet sequence Image; returns its IOR. */
    public static String serve(ORB orb, String deviceName) throws Exception {
        Any temperature = orb.create_any();
        temperature.insert_double(20.0);
        Any image = orb.create_any();
        OctetSeqHelper.insert(image, new byte[0]);
        POA poa = POAHelper.narrow(orb.resolve_initial_references("RootPOA"));
        poa.the_POAManager().activate();
        StandInDevice device = new StandInDevice(deviceName, Map.of("Temperature", temperature, "Image", image));
        return orb.object_to_string(poa.servant_to_reference(device));
    }

    /** Arguments: the device name, then the file that gets its IOR. */
    public static void main(String[] args) throws Exception {
        ORB orb = orb();
        String ior = serve(orb, args.length > 0 ? args[0] : "test/stand-in/1");
        Files.writeString(Path.of(args.length > 1 ? args[1] : "device.ior"), ior);
        System.out.println(ior);
        orb.run();
    }

    private void received(String operation) {
        operations.addFirst(operation);
    }

    private void received(String operation, ClntIdent client) {
        received(operation + " from " + client.host + " pid " + client.pid);
    }

    private static DevFailed failed(String reason, String desc) {
        return new DevFailed(new DevError[] { new DevError(reason, desc) });
    }

    private String[] known(String... attributes) throws DevFailed {
        for (String attribute : attributes)
            if (!values.containsKey(attribute))
                throw failed("Unknown attribute " + attribute, name + " has no attribute " + attribute);
        return attributes;
    }

    private String[] command(String command) throws DevFailed {
        for (String[] known : COMMANDS)
            if (known[0].equals(command))
                return known;
        throw failed("Unknown command " + command, name + " has no command " + command);
    }

    private static <T> List<T> newest(LinkedList<T> list, int n) {
        return list.subList(0, Math.max(0, Math.min(n, list.size())));
    }

    private Any run(String command, Any argin) throws DevFailed {
        command(command);
        Any result = argin;
        if (!command.equals("Echo")) {
            state = command.equals("On") ? DevState.ON : DevState.OFF;
            result = _orb().create_any();
        }
        commandHistory.get(command).addFirst(result);
        return result;
    }

    private void write(AttributeValue value) throws DevFailed {
        values.put(known(value.name)[0], value.value);
        attributeHistory.get(value.name).addFirst(value.value);
    }

    /** Writes every known attribute, then names each unknown one in a single MultiDevFailed. */
    private void writeEach(AttributeValue[] values) throws MultiDevFailed {
        List<NamedDevError> errors = new ArrayList<>();
        for (AttributeValue value : values) {
            try {
                write(value);
            } catch (DevFailed e) {
                errors.add(new NamedDevError(value.name, e.errors));
            }
        }
        if (!errors.isEmpty())
            throw new MultiDevFailed(errors.toArray(new NamedDevError[0]));
    }

    private static AttributeValue[] plain(AttributeValue_4[] values) {
        return Arrays.stream(values).map(v -> new AttributeValue(v.name, v.value)).toArray(AttributeValue[]::new);
    }

    private AttributeValue[] read(String[] names) throws DevFailed {
        return Arrays.stream(known(names)).map(n -> new AttributeValue(n, values.get(n))).toArray(AttributeValue[]::new);
    }

    private AttributeValue_4[] read_4(String[] names) throws DevFailed {
        return Arrays.stream(read(names)).map(v -> new AttributeValue_4(v.name, v.value)).toArray(AttributeValue_4[]::new);
    }

    private AttributeConfig_3[] config(String[] names) throws DevFailed {
        return Arrays.stream(known(names)).map(configs::get).toArray(AttributeConfig_3[]::new);
    }

    private void configure(AttributeConfig_3[] new_conf) throws DevFailed {
        for (AttributeConfig_3 conf : new_conf)
            configs.put(known(conf.name)[0], conf);
    }

    private List<Any> commandHistory(String command, int n) throws DevFailed {
        return newest(commandHistory.get(command(command)[0]), n);
    }

    private List<Any> attributeHistory(String attribute, int n) throws DevFailed {
        return newest(attributeHistory.get(known(attribute)[0]), n);
    }

    private static String host() {
        return InetAddress.getLoopbackAddress().getHostName();
    }

    public String name() {
        received("name");
        return name;
    }

    public String description() {
        received("description");
        return "Stand-in device " + name;
    }

    public DevState state() {
        received("state");
        return state;
    }

    public String status() {
        received("status");
        return "The device is in " + state + " state.";
    }

    public String adm_name() {
        received("adm_name");
        return "dserver/" + serverId;
    }

    public Any command_inout(String command, Any argin) throws DevFailed {
        received("command_inout");
        return run(command, argin);
    }

    /**
     * The source argument is ignored in this stub, so CACHE and DEV run the command alike; a Tango
     * device server can answer CACHE from its polling buffer.
     */
    public Any command_inout_2(String command, Any argin, DevSource source) throws DevFailed {
        received("command_inout_2");
        return run(command, argin);
    }

    public Any command_inout_4(String command, Any argin, DevSource source, ClntIdent cl_ident) throws DevFailed {
        received("command_inout_4", cl_ident);
        return run(command, argin);
    }

    public AttributeConfig[] get_attribute_config(String[] names) throws DevFailed {
        received("get_attribute_config");
        return Arrays.stream(config(names)).map(c -> new AttributeConfig(c.name, c.description, c.unit))
                .toArray(AttributeConfig[]::new);
    }

    public AttributeConfig_2[] get_attribute_config_2(String[] names) throws DevFailed {
        received("get_attribute_config_2");
        return Arrays.stream(config(names)).map(c -> new AttributeConfig_2(c.name, c.description, c.unit))
                .toArray(AttributeConfig_2[]::new);
    }

    public AttributeConfig_3[] get_attribute_config_3(String[] names) throws DevFailed {
        received("get_attribute_config_3");
        return config(names);
    }

    public void set_attribute_config(AttributeConfig[] new_conf) throws DevFailed {
        received("set_attribute_config");
        configure(Arrays.stream(new_conf).map(c -> new AttributeConfig_3(c.name, c.description, c.unit))
                .toArray(AttributeConfig_3[]::new));
    }

    public void set_attribute_config_3(AttributeConfig_3[] new_conf) throws DevFailed {
        received("set_attribute_config_3");
        configure(new_conf);
    }

    public void set_attribute_config_4(AttributeConfig_3[] new_conf, ClntIdent cl_ident) throws DevFailed {
        received("set_attribute_config_4", cl_ident);
        configure(new_conf);
    }

    public AttributeValue[] read_attributes(String[] names) throws DevFailed {
        received("read_attributes");
        return read(names);
    }

    public AttributeValue[] read_attributes_2(String[] names, DevSource source) throws DevFailed {
        received("read_attributes_2");
        return read(names);
    }

    public AttributeValue_3[] read_attributes_3(String[] names, DevSource source) throws DevFailed {
        received("read_attributes_3");
        return Arrays.stream(read(names)).map(v -> new AttributeValue_3(v.name, v.value)).toArray(AttributeValue_3[]::new);
    }

    public AttributeValue_4[] read_attributes_4(String[] names, DevSource source, ClntIdent cl_ident) throws DevFailed {
        received("read_attributes_4", cl_ident);
        return read_4(names);
    }

    public void write_attributes(AttributeValue[] values) throws DevFailed {
        received("write_attributes");
        for (AttributeValue value : values)
            write(value);
    }

    public void write_attributes_3(AttributeValue[] values) throws MultiDevFailed {
        received("write_attributes_3");
        writeEach(values);
    }

    public void write_attributes_4(AttributeValue_4[] values, ClntIdent cl_ident) throws MultiDevFailed {
        received("write_attributes_4", cl_ident);
        writeEach(plain(values));
    }

    public AttributeValue_4[] write_read_attributes_4(AttributeValue_4[] values, ClntIdent cl_ident)
            throws MultiDevFailed, DevFailed {
        received("write_read_attributes_4", cl_ident);
        writeEach(plain(values));
        return read_4(Arrays.stream(values).map(v -> v.name).toArray(String[]::new));
    }

    public void ping() {
        received("ping");
    }

    /**
     * Entries here are only the operation name, with the client host and pid for version-4 calls;
     * a Tango black box entry also records the time of the call.
     */
    public String[] black_box(int n) {
        received("black_box");
        return newest(operations, n).toArray(new String[0]);
    }

    public DevInfo info() {
        received("info");
        return new DevInfo(SERVER, serverId, host());
    }

    public DevInfo_3 info_3() {
        received("info_3");
        return new DevInfo_3(SERVER, serverId, host());
    }

    public DevCmdInfo[] command_list_query() {
        received("command_list_query");
        return Arrays.stream(COMMANDS).map(c -> new DevCmdInfo(c[0], c[1], c[2])).toArray(DevCmdInfo[]::new);
    }

    public DevCmdInfo_2[] command_list_query_2() {
        received("command_list_query_2");
        return Arrays.stream(COMMANDS).map(c -> new DevCmdInfo_2(c[0], c[1], c[2])).toArray(DevCmdInfo_2[]::new);
    }

    public DevCmdInfo command_query(String command) throws DevFailed {
        received("command_query");
        String[] c = command(command);
        return new DevCmdInfo(c[0], c[1], c[2]);
    }

    public DevCmdInfo_2 command_query_2(String command) throws DevFailed {
        received("command_query_2");
        String[] c = command(command);
        return new DevCmdInfo_2(c[0], c[1], c[2]);
    }

    /**
     * This stub records every call in the history, whereas a Tango device server keeps command and
     * attribute history only for polled commands and attributes.
     */
    public DevCmdHistory[] command_inout_history_2(String command, int n) throws DevFailed {
        received("command_inout_history_2");
        return commandHistory(command, n).stream().map(DevCmdHistory::new).toArray(DevCmdHistory[]::new);
    }

    public DevCmdHistory_4 command_inout_history_4(String command, int n) throws DevFailed {
        received("command_inout_history_4");
        return new DevCmdHistory_4(command, commandHistory(command, n).toArray(new Any[0]));
    }

    public DevAttrHistory[] read_attribute_history_2(String name, int n) throws DevFailed {
        received("read_attribute_history_2");
        return attributeHistory(name, n).stream().map(v -> new DevAttrHistory(new AttributeValue(name, v)))
                .toArray(DevAttrHistory[]::new);
    }

    public DevAttrHistory_3[] read_attribute_history_3(String name, int n) throws DevFailed {
        received("read_attribute_history_3");
        return attributeHistory(name, n).stream().map(v -> new DevAttrHistory_3(new AttributeValue_3(name, v)))
                .toArray(DevAttrHistory_3[]::new);
    }

    public DevAttrHistory_4 read_attribute_history_4(String name, int n) throws DevFailed {
        received("read_attribute_history_4");
        return new DevAttrHistory_4(name, attributeHistory(name, n).toArray(new Any[0]));
    }
}
