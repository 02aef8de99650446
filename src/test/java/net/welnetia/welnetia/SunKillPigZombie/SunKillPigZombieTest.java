/*
 * Each test runs a full console session of the Server stub over a temporary plugins folder,
 * feeding a script of summons, clock and weather changes, ticks and plugin commands, and checks
 * the printed output, most often the final list of pig zombie health values. Each session ends
 * with onDisable, so settings reach a second session only when one test runs the server twice on
 * the same folder.
 */
package net.welnetia.welnetia.SunKillPigZombie;

import static org.junit.Assert.*;

import java.io.*;
import java.nio.file.Files;
import java.util.Scanner;

import org.bukkit.Server;
import org.junit.*;
import org.junit.rules.TemporaryFolder;

public class SunKillPigZombieTest {
    /**
     * Spawns pig zombie 0 in the normal world, sets daytime, runs 20 ticks and lists health; the
     * tests expect this to give one burn under the default damage, 20.0 to 19.0.
     */
    private static final String SUN = "summon world 0 64 0\ntime set 1000\ntick 20\nlist\n";
    private static final String USAGE = "/sunkillpigzombie help|enable|disable|dmg [number]\n";
    @Rule
    public TemporaryFolder plugins = new TemporaryFolder();

    /**
     * Returns everything the session printed, including the summon indexes, and wraps checked
     * exceptions so tests need not declare them.
     */
    private String run(String lines) {
	ByteArrayOutputStream out = new ByteArrayOutputStream();
	try {
	    new Server(plugins.getRoot()).console(new Scanner(lines), new PrintStream(out));
	} catch (Exception e) {
	    throw new RuntimeException(e);
	}
	return out.toString();
    }
    @Test
    public void startTakesMissingSettingsFromTheJar() throws IOException {
	// The file sets only dmgPerTick, so the switch that turns burning on must come from the jar's
	// defaults; 20 - 7 = 13 shows both.
	Files.write(new File(plugins.newFolder("SunKillPigZombie"), "config.yml").toPath(), "dmgPerTick: 7".getBytes());
	assertTrue(run(SUN).endsWith("health 13.0\n"));
    }
    @Test
    public void onlyPigZombiesOfTheNormalWorldBurn() {
	// Nether zombie 0 stays at 20.0 while world zombie 1 loses one burn to 19.0.
	assertTrue(run("summon world_nether 1 70 1\n" + SUN).endsWith("health 20.0\n1: world 0 64 0 health 19.0\n"));
    }
    @Test
    public void joinTracksPigZombiesAlreadyThereOnce() {
	// Tracked before the join it would be at 17, tracked twice at 18.
	assertTrue(run("summon world_nether 0 64 0\ntp 0 world 0 64 0\ntime set 1000\njoin a\njoin b\ntick 60\nlist").endsWith("health 19.0\n"));
    }
    @Test
    public void noBurningAtNightInRainUnderARoofOrBelowGround() {
	// Zombie 0 sits under a block at y 66 and zombie 1 at y 63 is below the default surface of 64,
	// so only zombie 2 burns, and only in the final daytime.
	assertTrue(run("summon world 1 64 1\nsetblock world 1 66 1\nsummon world 2 63 2\n" + SUN + "time set 13000\ntick 20\nweather rain\n"
	    + "time set 1000\ntick 20\nlist").endsWith("20.0\n1: world 2 63 2 health 20.0\n2: world 0 64 0 health 19.0\n"));
    }
    @Test
    public void theCheckAfterADeathStillBurnsTheNextPigZombie() {
	// Zombie 0 dies from 19 under the new damage; the second zombie must keep burning after that,
	// from 20 to 1 to 0.0.
	assertTrue(run(SUN + "sunkillpigzombie dmg 19\nsummon world 1 64 1\ntick 40\nlist").endsWith("health 0.0\n"));
    }
    @Test
    public void helpListsTheCommandsAndTheState() {
	assertTrue(run("sunkillpigzombie help").contains("Enabled\nhelp - "));
    }
    @Test
    public void enableTurnsBurningOnWithOneWatcher() {
	// Enabling twice must still burn once per check, giving 19.0 and not 18.0.
	assertTrue(run("sunkillpigzombie disable\nsunkillpigzombie enable\nsunkillpigzombie enable\n" + SUN).endsWith("health 19.0\n"));
    }
    @Test
    public void disableTurnsBurningOff() {
	assertTrue(run("sunkillpigzombie disable\n" + SUN).endsWith("health 20.0\n"));
    }
    @Test
    public void dmgShowsSetsAndNeedsANumber() {
	String out = run("sunkillpigzombie dmg 3\nsunkillpigzombie dmg\nsunkillpigzombie dmg abc");
	assertTrue(out.contains("to 3\nCurrent Value of dmgPerTick is 3\nNeed") && out.endsWith(USAGE));
    }
    @Test
    public void usageForNoOrAnUnknownArgumentAndSilenceForThree() {
	// The three-argument call prints nothing, so its command handled the input.
	assertEquals(USAGE + USAGE, run("sunkillpigzombie\nsunkillpigzombie a b c\nsunkillpigzombie foo"));
    }
    @Test
    public void stopSavesTheSettingsForTheNextStart() {
	run("sunkillpigzombie disable\nsunkillpigzombie dmg 5\nstop");
	// A new server reads the file saved by stop: damage 5 is shown and burning stays off at 20.0.
	String out = run("sunkillpigzombie dmg\n" + SUN);
	assertTrue(out.startsWith("Current Value of dmgPerTick is 5") && out.endsWith("health 20.0\n"));
    }
}
