package app.game;

import Model.LevelModel;

import app.quiz.screen.GameScreen;

// ? ------------------------------------------------------------
// ? LevelFlow
// ? Giữa các file của game và là nơi xử lý bắt đầu level và hiển thị game màn hình
public class LevelFlow {
    public LevelModel model;

    // =========================================================
    // KHỞI TẠO
    // =========================================================
    public LevelFlow() {
        model = new LevelModel();
    }

    // =========================================================
    // BẮT ĐẦU LEVEL
    // =========================================================
    public void startLevel(int level) {
    	// model.level is set first because GameManager.nextLevel reads it to pick the next level.
    	model.level = level;
    	model.prepareLevel(level);
    	// popNext must follow prepareLevel, which refills an empty pool.
    	model.popNext();

        GameScreen.instance.showQuestion(level, model.question, model.choices);
    }
}
