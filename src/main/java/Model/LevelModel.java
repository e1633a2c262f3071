/*
 * Holds the quiz question bank and the current question. loadData reads tab-separated rows from
 * data.txt and groups them by the number in their second field. prepareLevel adds those groups to
 * the shuffled pending pool at set level numbers, and popNext splits the pool's first row into
 * question and choices.
 */
package Model;

import com.badlogic.gdx.Gdx;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class LevelModel{

    public static LevelModel instance;

    public int level;
    public int lives = 3;

    public String question;
    public String[] choices;

    public List<String> pending;

    public List<String> lines;

    public List<String>[] levelRows; // levelRows[i]: các dòng có cột thứ hai là i + 1

    public final void fillPool(int index) {
        for (String s : levelRows[index]) pending.add(s);
        Collections.shuffle(pending);
    }

    // Lấy dòng đầu tiên trong pending làm câu hỏi hiện tại
    public void popNext(){
        String row = pending.get(0);

        // The limit of 7 keeps any tabs after the sixth field inside the last choice; the fields
        // are question, group number, then five choices.
        String[] parts = row.split("\t", 7);


        question = parts[0];
        for(int i = 0; i < 5; i++){

            choices[i] = parts[2 + i];
        }

        pending.remove(row);
    }

    public boolean isCorrect(int answer){
        // Only index 0 counts as correct, which is choices[0], the row's third field.
        return answer == 0;
    }

    public LevelModel(){
        instance = this;
        pending = new ArrayList<String>();

        loadData();
    }

    public final void loadData(){
        String data = Gdx.files.internal("data.txt").readString();
        lines = Arrays.asList(data.split("\n"));
        pending = new ArrayList<String>();
        levelRows = new List[5];
        choices = new String[5];

        for(int i = 0; i < levelRows.length; i++){
            levelRows[i] = new ArrayList<>();
        }

        for(String line : lines){
            String[] parts = line.split("\t", 7);

            int level = Integer.parseInt(parts[1]);

            // A second field of "3" puts the row in levelRows[2].
            levelRows[level-1].add(line);
        }


    }

    public void prepareLevel(int level){

        if(level == 1){
            pending.clear();
            fillPool(0);
        }

        // Leftover rows stay in pending, so at 31 the remaining group-1 rows are reshuffled
        // together with all of group 2.
        if(level == 31){
            fillPool(1);
        }

        if(level == 91){
            fillPool(2);
        }

        if(level == 151){
            fillPool(3);
        }

        if(level == 201){
            fillPool(4);
        }

        if(pending.size() == 0){

            fillPool(0);
            fillPool(1);
            fillPool(2);
            fillPool(3);
            fillPool(4);

        }
    }



}
