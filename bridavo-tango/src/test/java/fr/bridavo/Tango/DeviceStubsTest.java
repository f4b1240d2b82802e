/*
 * Runs each operation of the Device and Device_4 client stubs against a StandInDevice servant and
 * checks what comes back. startOrbs makes two loopback ORBs once for the whole class. The server
 * ORB hosts the servants, and the client ORB turns each IOR into stubs, so most calls cross the
 * network. serveNewDevice activates a fresh servant before every test, so writes, histories and
 * the black box never carry over from one test to the next. The last test resolves the same IOR
 * through the server ORB instead, which yields collocated stubs that reach the servant directly.
 */
package fr.bridavo.Tango;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.omg.CORBA.Any;
import org.omg.CORBA.ORB;
import org.omg.CORBA.portable.ObjectImpl;

import standin.StandInDevice;

/**
 * Calls a stand-in device through the client stubs: over loopback from a second ORB, and
 * collocated from the ORB that serves it.
 */
public class DeviceStubsTest {

    private static final String NAME = "test/stand-in/1";
    private static final String[] BOTH = { "Temperature", "Image" };
    private static final String[] TEMPERATURE = { "Temperature" };
    private static final String[] UNKNOWN = { "Temperature", "Pressure" };
    /**
     * Sent with every version-4 call; the servant writes it into the black box as "from tester pid
     * 42".
     */
    private static final ClntIdent CLIENT = new ClntIdent("tester", 42);

    private static ORB server;
    private static ORB client;

    /**
     * IOR of the servant made for the current test; the collocated test resolves it again through
     * the server ORB.
     */
    private String ior;
    private Device plain;
    private Device_4 device;

    @BeforeClass
    public static void startOrbs() {
        server = StandInDevice.orb();
        client = StandInDevice.orb();
    }

    @AfterClass
    public static void stopOrbs() {
        // shutdown(true) waits until pending requests have finished before it returns.
        client.shutdown(true);
        server.shutdown(true);
    }

    @Before
    public void serveNewDevice() throws Exception {
        // Each call activates one more servant on the same server ORB and root POA, so each test
        // starts from the initial values that serve() sets.
        ior = StandInDevice.serve(server, NAME);
        org.omg.CORBA.Object reference = client.string_to_object(ior);
        // Both narrows wrap the same reference, giving a base-interface stub and a version-4 stub
        // for one servant, so a change made through either is seen through the other.
        plain = DeviceHelper.narrow(reference);
        device = Device_4Helper.narrow(reference);
    }

    /**
     * Builds the argument with the client ORB; the collocated test passes these Anys to the server
     * ORB's stubs as well.
     */
    private static Any text(String text) {
        Any any = client.create_any();
        any.insert_string(text);
        return any;
    }

    private static Any number(double number) {
        Any any = client.create_any();
        any.insert_double(number);
        return any;
    }

    /**
     * Reads through the base-interface stub, so writes made through any version are checked along
     * one common read path.
     */
    private double temperature() throws DevFailed {
        return plain.read_attributes(TEMPERATURE)[0].value.extract_double();
    }

    @Test
    public void commandsRunRemotelyAndUnknownOnesFail() throws Exception {
        // The helpers return generated stubs, and neither is local because the servant lives in
        // the other ORB.
        assertTrue(plain instanceof _DeviceStub && device instanceof _Device_4Stub);
        assertFalse(((ObjectImpl) plain)._is_local() || ((ObjectImpl) device)._is_local());

        // Echo returns its argument unchanged, so every version must carry the string both ways;
        // DevSource and CLIENT do not change the result.
        assertEquals("a", plain.command_inout("Echo", text("a")).extract_string());
        assertEquals("b", device.command_inout("Echo", text("b")).extract_string());
        assertEquals("c", device.command_inout_2("Echo", text("c"), DevSource.CACHE).extract_string());
        assertEquals("d", device.command_inout_4("Echo", text("d"), DevSource.DEV, CLIENT).extract_string());

        // An unknown command fails before any state changes, and both the reason and the
        // description name it, for example reason "Unknown command Explode".
        DevFailed failed = assertThrows(DevFailed.class, () -> plain.command_inout("Explode", text("")));
        assertTrue(failed.errors[0].reason.contains("Explode") && failed.errors[0].desc.contains("Explode"));
        assertThrows(DevFailed.class, () -> device.command_inout_4("Explode", text(""), DevSource.DEV, CLIENT));
    }

    @Test
    public void attributesAreReadInTheOrderAsked() throws Exception {
        // Names come back in the order asked rather than in map order, because the servant walks
        // the requested array.
        AttributeValue[] values = plain.read_attributes(BOTH);
        assertArrayEquals(BOTH, Arrays.stream(values).map(v -> v.name).toArray());
        // 20.0 is the value that serve() gives Temperature.
        assertEquals(20.0, values[0].value.extract_double(), 0);
        assertArrayEquals(BOTH, Arrays.stream(device.read_attributes(BOTH)).map(v -> v.name).toArray());
        assertArrayEquals(BOTH, Arrays.stream(device.read_attributes_2(BOTH, DevSource.DEV)).map(v -> v.name).toArray());
        AttributeValue_3[] values3 = device.read_attributes_3(BOTH, DevSource.CACHE);
        assertArrayEquals(BOTH, Arrays.stream(values3).map(v -> v.name).toArray());
        AttributeValue_4[] values4 = device.read_attributes_4(BOTH, DevSource.DEV, CLIENT);
        assertArrayEquals(BOTH, Arrays.stream(values4).map(v -> v.name).toArray());
        assertEquals(20.0, values4[0].value.extract_double(), 0);

        // UNKNOWN starts with a known name, yet the whole read fails with no partial result and
        // names the first unknown one, Pressure.
        DevFailed failed = assertThrows(DevFailed.class, () -> plain.read_attributes(UNKNOWN));
        assertTrue(failed.errors[0].reason.contains("Pressure"));
        assertThrows(DevFailed.class, () -> device.read_attributes_4(UNKNOWN, DevSource.DEV, CLIENT));
    }

    @Test
    public void attributesAreWrittenAndUnknownNamesAreReported() throws Exception {
        // Each write version is followed by a read with a new value (1 to 5), so a version that
        // wrote nothing would leave the previous number and fail the check.
        plain.write_attributes(new AttributeValue[] { new AttributeValue("Temperature", number(1)) });
        assertEquals(1, temperature(), 0);
        device.write_attributes(new AttributeValue[] { new AttributeValue("Temperature", number(2)) });
        assertEquals(2, temperature(), 0);
        device.write_attributes_3(new AttributeValue[] { new AttributeValue("Temperature", number(3)) });
        assertEquals(3, temperature(), 0);
        device.write_attributes_4(new AttributeValue_4[] { new AttributeValue_4("Temperature", number(4)) }, CLIENT);
        assertEquals(4, temperature(), 0);
        // write_read returns the values read after the write, so 5 arrives in the reply itself.
        AttributeValue_4[] read = device.write_read_attributes_4(
                new AttributeValue_4[] { new AttributeValue_4("Temperature", number(5)) }, CLIENT);
        assertEquals(5, read[0].value.extract_double(), 0);

        // The base write_attributes fails with a plain DevFailed on an unknown name.
        assertThrows(DevFailed.class,
                () -> plain.write_attributes(new AttributeValue[] { new AttributeValue("Pressure", number(0)) }));
        // Pressure comes first here, and Temperature is still written to 6. Version 3 and later
        // write every known name, then throw one MultiDevFailed that lists only the failures.
        MultiDevFailed failed = assertThrows(MultiDevFailed.class, () -> device.write_attributes_3(new AttributeValue[] {
                new AttributeValue("Pressure", number(0)), new AttributeValue("Temperature", number(6)) }));
        assertEquals(1, failed.errors.length);
        assertEquals("Pressure", failed.errors[0].name);
        assertEquals(6, temperature(), 0);
        // The reverse order, with the known name first, gives the same outcome.
        AttributeValue_4[] mixed = { new AttributeValue_4("Temperature", number(7)), new AttributeValue_4("Pressure", number(0)) };
        failed = assertThrows(MultiDevFailed.class, () -> device.write_attributes_4(mixed, CLIENT));
        assertEquals("Pressure", failed.errors[0].name);
        assertEquals(7, temperature(), 0);
        // Replacing an element keeps the array that the lambda captured, so the next call sends 8
        // and Pressure.
        mixed[0] = new AttributeValue_4("Temperature", number(8));
        // write_read throws instead of returning values, yet the write of 8 to the known name has
        // already happened.
        failed = assertThrows(MultiDevFailed.class, () -> device.write_read_attributes_4(mixed, CLIENT));
        assertEquals("Pressure", failed.errors[0].name);
        assertEquals(8, temperature(), 0);
    }

    @Test
    public void attributeConfigurationIsSetThenGotThroughEachVersion() throws Exception {
        // A new attribute starts with an empty description and unit.
        assertEquals("", plain.get_attribute_config(TEMPERATURE)[0].unit);
        // All config versions share one map in the servant, so a value set through one version is
        // read back through another; for example "one", set through Device_4, is read by version
        // 2.
        plain.set_attribute_config(new AttributeConfig[] { new AttributeConfig("Temperature", "plain", "K") });
        assertEquals("plain", plain.get_attribute_config(TEMPERATURE)[0].description);
        device.set_attribute_config(new AttributeConfig[] { new AttributeConfig("Temperature", "one", "C") });
        assertEquals("C", device.get_attribute_config(TEMPERATURE)[0].unit);
        assertEquals("one", device.get_attribute_config_2(TEMPERATURE)[0].description);
        device.set_attribute_config_3(new AttributeConfig_3[] { new AttributeConfig_3("Temperature", "three", "F") });
        assertEquals("three", device.get_attribute_config_3(TEMPERATURE)[0].description);
        // set_attribute_config_4 replaces the earlier F unit with mK.
        device.set_attribute_config_4(new AttributeConfig_3[] { new AttributeConfig_3("Temperature", "four", "mK") }, CLIENT);
        assertEquals("mK", device.get_attribute_config_3(TEMPERATURE)[0].unit);

        // Getting config for a list that holds an unknown name fails as a whole, and so does
        // setting config for one.
        assertThrows(DevFailed.class, () -> plain.get_attribute_config(UNKNOWN));
        assertThrows(DevFailed.class, () -> device.set_attribute_config_4(
                new AttributeConfig_3[] { new AttributeConfig_3("Pressure", "", "") }, CLIENT));
    }

    @Test
    public void identityAndStateFollowTheDevice() throws Exception {
        assertEquals(NAME, plain.name());
        assertEquals(NAME, device.name());
        // Through both stubs, the description contains the device name.
        assertTrue(plain.description().contains(NAME) && device.description().contains(NAME));
        DevInfo info = plain.info();
        DevInfo_3 info3 = device.info_3();
        // info and info_3 report the same class and server id.
        assertEquals(info.dev_class, info3.dev_class);
        assertEquals(device.info().server_id, info3.server_id);
        assertEquals("dserver/" + info.server_id, plain.adm_name());
        assertEquals(plain.adm_name(), device.adm_name());
        // ping returns nothing, so these calls pass when no exception arrives.
        plain.ping();
        device.ping();

        // A fresh servant starts ON, and the Off command moves it to OFF. Status is built from the
        // state, so its text changes too, and both stubs see the same servant.
        assertEquals(DevState.ON, plain.state());
        String on = device.status();
        device.command_inout("Off", text(""));
        assertEquals(DevState.OFF, plain.state());
        assertEquals(DevState.OFF, device.state());
        assertNotEquals(on, plain.status());
        assertEquals(plain.status(), device.status());
    }

    @Test
    public void commandCatalogueListsAndDescribesEachCommand() throws Exception {
        Object[] commands = { "On", "Off", "Echo" };
        // Commands are listed in the servant's fixed order On, Off, Echo, so infos[2] below is
        // Echo.
        assertArrayEquals(commands, Arrays.stream(plain.command_list_query()).map(c -> c.cmd_name).toArray());
        DevCmdInfo[] infos = device.command_list_query();
        assertArrayEquals(commands, Arrays.stream(infos).map(c -> c.cmd_name).toArray());
        assertArrayEquals(commands, Arrays.stream(device.command_list_query_2()).map(c -> c.cmd_name).toArray());
        // command_query describes one command with the same fields that the list gave.
        assertEquals(infos[2].in_type_desc, plain.command_query("Echo").in_type_desc);
        assertEquals(infos[2].out_type_desc, device.command_query("Echo").out_type_desc);
        assertEquals("Off", device.command_query_2("Off").cmd_name);

        assertThrows(DevFailed.class, () -> plain.command_query("Explode"));
        assertThrows(DevFailed.class, () -> device.command_query_2("Explode"));
    }

    @Test
    public void historiesGiveTheLastResultsNewestFirst() throws Exception {
        // Both Echo calls are recorded, whichever version made them.
        device.command_inout("Echo", text("first"));
        device.command_inout_4("Echo", text("second"), DevSource.DEV, CLIENT);
        // Asking for 5 when only 2 exist gives 2, newest first, because the count is clipped to
        // the history size.
        DevCmdHistory[] commands = device.command_inout_history_2("Echo", 5);
        assertEquals(2, commands.length);
        assertEquals("second", commands[0].value.extract_string());
        assertEquals("first", commands[1].value.extract_string());
        // n = 1 keeps only the newest value, "second".
        DevCmdHistory_4 commands4 = device.command_inout_history_4("Echo", 1);
        assertEquals(1, commands4.values.length);
        assertEquals("second", commands4.values[0].extract_string());

        device.write_attributes(new AttributeValue[] { new AttributeValue("Temperature", number(1)) });
        device.write_attributes_4(new AttributeValue_4[] { new AttributeValue_4("Temperature", number(2)) }, CLIENT);
        // The black box lists calls newest first and records the black_box call itself before
        // reading. So box[0] is "black_box", and box[1] is the preceding write, tagged with
        // CLIENT's host and pid.
        String[] box = plain.black_box(2);
        assertEquals("black_box", box[0]);
        assertEquals("write_attributes_4 from tester pid 42", box[1]);
        assertEquals("black_box", device.black_box(1)[0]);

        // Attribute history holds every written value, newest first: 2 then 1, whichever write
        // version was used.
        DevAttrHistory[] history = device.read_attribute_history_2("Temperature", 5);
        assertEquals(2, history.length);
        assertEquals(2, history[0].value.value.extract_double(), 0);
        assertEquals(1, history[1].value.value.extract_double(), 0);
        DevAttrHistory_3[] history3 = device.read_attribute_history_3("Temperature", 1);
        assertEquals(1, history3.length);
        assertEquals(2, history3[0].value.value.extract_double(), 0);
        DevAttrHistory_4 history4 = device.read_attribute_history_4("Temperature", 2);
        // The version-4 form returns one struct with a value array, so values[1] is the older
        // write, 1.
        assertEquals(1, history4.values[1].extract_double(), 0);

        // Unknown command and attribute names fail for history as well.
        assertThrows(DevFailed.class, () -> device.command_inout_history_2("Explode", 1));
        assertThrows(DevFailed.class, () -> device.read_attribute_history_4("Pressure", 1));
    }

    @Test
    public void collocatedCallsReachTheServantDirectly() throws Exception {
        // Resolving the IOR in the ORB that serves it gives stubs whose _is_local is true.
        org.omg.CORBA.Object reference = server.string_to_object(ior);
        Device localPlain = DeviceHelper.narrow(reference);
        Device_4 local = Device_4Helper.narrow(reference);
        assertTrue(localPlain instanceof _DeviceStub && local instanceof _Device_4Stub);
        assertTrue(((ObjectImpl) localPlain)._is_local() && ((ObjectImpl) local)._is_local());

        assertEquals("here", localPlain.command_inout("Echo", text("here")).extract_string());
        local.write_attributes_4(new AttributeValue_4[] { new AttributeValue_4("Temperature", number(3)) }, CLIENT);
        assertEquals(3, localPlain.read_attributes(TEMPERATURE)[0].value.extract_double(), 0);
        assertEquals(NAME, local.name());
        // The calls since this test's fresh servant, newest first, are black_box, name,
        // read_attributes, the write from tester pid 42 and command_inout, so index 3 is the
        // write.
        assertEquals("write_attributes_4 from tester pid 42", local.black_box(4)[3]);

        // The servant's own exception arrives, not one rebuilt from a reply stream.
        DevFailed failed = assertThrows(DevFailed.class, () -> localPlain.command_inout("Explode", text("")));
        // The first stack frame is where the exception object was built: StandInDevice.failed for
        // the DevFailed and writeEach for the MultiDevFailed.
        assertEquals(StandInDevice.class.getName(), failed.getStackTrace()[0].getClassName());
        MultiDevFailed multi = assertThrows(MultiDevFailed.class, () -> local.write_attributes_3(
                new AttributeValue[] { new AttributeValue("Pressure", number(0)) }));
        assertEquals(StandInDevice.class.getName(), multi.getStackTrace()[0].getClassName());
    }
}
