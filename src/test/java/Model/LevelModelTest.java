/*
 * Tests LevelModel against a temporary data.txt, which a mocked Gdx.files returns for the internal
 * path "data.txt", so each model() call builds a fresh model from the given rows. Each row is
 * tab-separated: question, level, then answer fields. The tests check which levels' rows
 * prepareLevel pools, how popNext splits a row, and that levels outside 1 to 5 are rejected.
 */
package Model;

import static org.junit.jupiter.api.Assertions.*;
import static org.mockito.Mockito.*;

import com.badlogic.gdx.Files;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;

import java.io.File;
import java.util.Arrays;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

public class LevelModelTest {
	@TempDir
	public File dir;

	/** A LevelModel that reads the given text as data.txt. */
	public LevelModel model(String data) {
		FileHandle file = new FileHandle(new File(dir, "data.txt"));
		file.writeString(data, false, "UTF-8");
		// Gdx.files is static, so it is replaced on every call and must be set before the
		// constructor reads data.txt.
		Gdx.files = mock(Files.class);
		when(Gdx.files.internal("data.txt")).thenReturn(file);
		return new LevelModel();
	}

	public String row(int level) {
		// For example, row(3) gives "q3\t3\ta\tb\tc\td\te\tf\n": a question, its level and six
		// answer fields.
		return "q" + level + "\t" + level + "\ta\tb\tc\td\te\tf\n";
	}

	@Test
	public void tiersJoinThePoolAtTheirLevels() {
		LevelModel model = model(row(1) + row(2) + row(3) + row(4) + row(5));
		model.pending.add("old");
		// The stale "old" entry is gone afterwards, so prepareLevel rebuilds pending rather than
		// appending to it.
		model.prepareLevel(1);
		assertEquals(Arrays.asList(row(1).trim()), model.pending);
		// Reaching 31, 91, 151 and 201 adds the rows of levels 2, 3, 4 and 5 in turn, so the pool
		// grows from one row to five.
		int[] tierLevels = {31, 91, 151, 201};
		for (int i = 0; i < tierLevels.length; i++) {
			model.prepareLevel(tierLevels[i]);
			assertEquals(i + 2, model.pending.size());
			assertTrue(model.pending.contains(row(i + 2).trim()));
		}
		// Going back to level 2, even after pending is emptied, still yields all five rows, so a
		// tier that has joined stays in the pool.
		model.prepareLevel(2);
		assertEquals(5, model.pending.size());
		model.pending.clear();
		model.prepareLevel(2);
		assertEquals(5, model.pending.size());
	}

	@Test
	public void popNextTakesRowAndSplitsIt() {
		LevelModel model = model(row(1));
		model.prepareLevel(1);
		model.popNext();
		assertEquals("q1", model.question);
		// Only five choices are split off, and the last one keeps the remaining "e\tf" joined.
		assertArrayEquals(new String[] {"a", "b", "c", "d", "e\tf"}, model.choices);
		assertTrue(model.pending.isEmpty());
	}

	@Test
	public void loadDataTakesRowsOfLevelsOneToFive() {
		assertEquals(1, model(row(1)).levelRows[0].size());
		// Levels 6 and 0 fall outside levelRows' five slots, where level 1 maps to index 0.
		assertThrows(ArrayIndexOutOfBoundsException.class, () -> model(row(6)));
		assertThrows(ArrayIndexOutOfBoundsException.class, () -> model(row(0)));
	}
}
