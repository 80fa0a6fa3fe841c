package unnamed;

public interface AdConstants3 {
    interface AdStates {
        int STATE_FIRST = 1;
        int STATE_THIRD = 3;
        int STATE_FOURTH = 4;
        int STATE_SECOND = 2;
    }

    interface PrefKeys {
        String labelFirst = i1II1il1II.II1i(new byte[]{}, new byte[]{});
        String labelSecond = i1II1il1II.II1i(new byte[]{}, new byte[]{});
        String labelThird = i1II1il1II.II1i(new byte[]{}, new byte[]{});
    }

    public interface LogKeys {
        String logKey1 = i1II1il1II.II1i(new byte[]{}, new byte[]{});
        String logKey2 = i1II1il1II.II1i(new byte[]{}, new byte[]{});
        String logKey3 = i1II1il1II.II1i(new byte[]{}, new byte[]{});
    }
    interface ConfigKeys {
        String configKey1 = i1II1il1II.II1i(new byte[]{}, new byte[]{});
        String configKey2 = i1II1il1II.II1i(new byte[]{}, new byte[]{});
        String configKey3 = i1II1il1II.II1i(new byte[]{}, new byte[]{});
        String configKey4 = i1II1il1II.II1i(new byte[]{}, new byte[]{});
        String configKey5 = i1II1il1II.II1i(new byte[]{}, new byte[]{});
        String configKey6 = i1II1il1II.II1i(new byte[]{}, new byte[]{});
        String configKey7 = i1II1il1II.II1i(new byte[]{}, new byte[]{});
        String configKey8 = i1II1il1II.II1i(new byte[]{}, new byte[]{});
        String configKey9 = i1II1il1II.II1i(new byte[]{}, new byte[]{});
        String configKey10 = i1II1il1II.II1i(new byte[]{}, new byte[]{});
        String configKey11 = i1II1il1II.II1i(new byte[]{}, new byte[]{});
        String configKey12 = i1II1il1II.II1i(new byte[]{}, new byte[]{});
        String configKey13 = i1II1il1II.II1i(new byte[]{}, new byte[]{});
        String configKey14 = i1II1il1II.II1i(new byte[]{}, new byte[]{});
        String configKey15 = i1II1il1II.II1i(new byte[]{}, new byte[]{});
    }
}
