/*
 * Connects to the device whose IOR is in the file named by args[0] and exercises it once. It
 * prints name, state and status, echoes a string, writes Temperature and reads it back, and prints
 * the DevFailed for an unknown attribute. It then round-trips a four-byte Image and copies the
 * bytes into one buffer of a two-buffer ImagesBuffer pool, which is released and freed before the
 * ORB shuts down.
 */
package example;

import java.nio.ByteBuffer;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.Properties;

import org.omg.CORBA.Any;
import org.omg.CORBA.ORB;
import org.omg.CORBA.OctetSeqHelper;

import fr.bridavo.Tango.*;
import hzg.wpn.tango.ImagesBuffer;
import sun.nio.ch.DirectBuffer;

/**
 * Calls the device whose IOR is in the file named by the first argument, then copies an image
 * that it holds into a buffer from an ImagesBuffer pool.
 */
public class Example {

    public static void main(String[] args) throws Exception {
        Properties properties = new Properties();
        // Selects JacORB as the ORB, as StandInDevice.orb does, but without its loopback address
        // setting.
        properties.setProperty("org.omg.CORBA.ORBClass", "org.jacorb.orb.ORB");
        properties.setProperty("org.omg.CORBA.ORBSingletonClass", "org.jacorb.orb.ORBSingleton");
        ORB orb = ORB.init(new String[0], properties);

        // trim drops surrounding whitespace, such as a final newline, so only the IOR text is
        // parsed.
        org.omg.CORBA.Object reference = orb.string_to_object(Files.readString(Path.of(args[0])).trim());
        Device_4 device = Device_4Helper.narrow(reference);
        Device plain = DeviceHelper.narrow(reference);
        System.out.println("device: " + plain.name() + ", state " + plain.state() + ", status: " + plain.status());

        Any hello = orb.create_any();
        hello.insert_string("hello");
        System.out.println("Echo: " + plain.command_inout("Echo", hello).extract_string());

        Any temperature = orb.create_any();
        temperature.insert_double(21.5);
        device.write_attributes(new AttributeValue[] { new AttributeValue("Temperature", temperature) });
        Any read = device.read_attributes(new String[] { "Temperature" })[0].value;
        System.out.println("Temperature written 21.5, read back " + read.extract_double());

        try {
            plain.read_attributes(new String[] { "Pressure" });
        } catch (DevFailed e) {
            System.out.println("DevFailed: " + e.errors[0].reason + ": " + e.errors[0].desc);
        }

        // pid() returns a long, which is narrowed to the int that ClntIdent takes.
        ClntIdent client = new ClntIdent("localhost", (int) ProcessHandle.current().pid());
        Any image = orb.create_any();
        OctetSeqHelper.insert(image, new byte[] { 1, 2, 3, 4 });
        device.write_attributes_4(new AttributeValue_4[] { new AttributeValue_4("Image", image) }, client);
        byte[] pixels = OctetSeqHelper.extract(device.read_attributes_4(new String[] { "Image" }, DevSource.DEV, client)[0].value);
        // Each pooled buffer holds exactly pixels.length bytes, so the put fills one and
        // position() then equals the image size, 4.
        ImagesBuffer images = new ImagesBuffer(pixels.length, 2);
        DirectBuffer buffer = images.acquireBuffer();
        ((ByteBuffer) buffer).put(pixels);
        System.out.println("Image read back " + Arrays.toString(pixels) + ", copied into a pooled buffer of "
                + ((ByteBuffer) buffer).position() + " bytes");
        images.releaseBuffer(buffer);
        images.free();

        orb.shutdown(true);
    }
}
