package com.GardeVo.gardevo;

//фоновое изображение
public class ViewBackSingleY extends ViewSingleY {

	public ViewBackSingleY(String name, boolean makeNotScalable) {
		super(name, false);
		// Example: 2400x1080 gives 2400 / 1920 = 1.25. The extra 0.01 covers rounding.
		float k = SizeY.DISPLAY_WIDTH / (float) SizeY.fGetCurrentSize(1280);
		//если фоновое изображение разрешение ниже, чем досупное, масштабируем его, чтобы не было черных полос
		if(k > 1){
			this.setScaleX(k + 0.01f);
		}
	}
}
