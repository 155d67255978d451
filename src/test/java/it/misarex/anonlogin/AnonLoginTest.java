/*
 * Runs the plugin end to end on the stub server. Each test deletes the saved config, feeds a
 * script of console lines as standard input and captures everything the server prints. It then
 * compares that transcript with the expected one, after stripping the chat prefix.
 */
package it.misarex.anonlogin;

import static org.junit.Assert.assertEquals;

import java.io.*;
import java.nio.file.*;

import org.bukkit.Bukkit;
import org.junit.Test;

public class AnonLoginTest {
	private static final Path CONFIG = Path.of("plugins/AnonLogin/config.yml");

	private static InputStream typed(String lines) {
		return new ByteArrayInputStream(lines.getBytes());
	}

	private static String run(InputStream typed) throws Exception {
		// Deleting the file first means no config.yml left by an earlier test is on disk when the
		// plugin starts.
		Files.deleteIfExists(CONFIG);
		PrintStream stdout = System.out;
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		System.setIn(typed);
		System.setOut(new PrintStream(out, true, "UTF-8"));
		try {
			Bukkit.main(null);
		} finally {
			// Only standard output is restored, and this happens even when main throws, so JUnit's
			// own output is not swallowed.
			System.setOut(stdout);
		}
		// Stripping the coloured prefix lets the expected strings hold only the message text.
		return out.toString("UTF-8").replace("§8[§cAnonLogin§8] ", "");
	}

	@Test
	public void joinHoldsOnlyStaff() throws Exception {
		assertEquals("Mario: ciao (blocked)\nMario: /spawn (blocked)\nMario is at Location[x=0, y=64, z=0]\n<Luigi> ciao\n",
				run(typed("join Mario anonlogin.staff\nMario: ciao\nMario: /spawn\nMario moves\njoin Luigi\nLuigi: ciao\n")));
	}

	@Test
	public void loginReleasesOrKicks() throws Exception {
		// The collection is static, so it outlives each run; clearing it keeps earlier tests from
		// skewing the final size check.
		AnonLogin.nonAutorizzati.clear();
		assertEquals("[Mario] §eUso: /al <password>\n[Mario] §aBenvenuto!\n<Mario> ciao\nToad was kicked: §cPassword errata.\n"
				+ "[Luigi] §cNon hai il permesso.\n§cSolo per i giocatori.\n",
				run(typed("join Mario anonlogin.staff\nMario: /al\nMario: /AnonLogin:LOGIN cambiami x\nMario: ciao\n"
						+ "join Toad anonlogin.staff\nToad: /al Cambiami\njoin Luigi\nLuigi: /al cambiami\nal cambiami\n")));
		assertEquals(0, AnonLogin.nonAutorizzati.size());
	}

	@Test
	public void reloadReadsTheNewPassword() throws Exception {
		// On its first read this stream swaps the password in the saved config and reports end of
		// input. Placed between the two scripts, the edit happens once the first script's lines
		// have run and before Mario's /alreload.
		InputStream edit = new InputStream() {
			public int read() throws IOException {
				Files.writeString(CONFIG, Files.readString(CONFIG).replace("cambiami", "nuovo"));
				return -1;
			}
		};
		assertEquals("[Luigi] §cNon hai il permesso.\n[Mario] §aConfig ricaricata.\n[Peach] §aBenvenuto!\n",
				run(new SequenceInputStream(new SequenceInputStream(typed("join Mario anonlogin.admin\njoin Luigi\nLuigi: /alreload\n"), edit),
						typed("Mario: /alreload\njoin Peach anonlogin.staff\nPeach: /al nuovo\n"))));
	}
}
