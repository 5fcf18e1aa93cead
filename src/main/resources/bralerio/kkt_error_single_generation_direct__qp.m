function kkterr = kkt_error_single_generation_direct__qp(pop)
% Direct KKT proximity error, through a quadratic program, of every solution
% in one generation of the ZDT4 problem: pop holds one solution a row.
if ischar(pop)
    pop = str2num(pop);
end
[N, n] = size(pop);
lb = [0, -5 * ones(1, n - 1)];
ub = [1, 5 * ones(1, n - 1)];
kkterr = zeros(N, 1);
for k = 1:N
    x = pop(k, :);
    c = [lb - x, x - ub];
    if any(c > 0)
        kkterr(k) = 1 + sum(max(c, 0) .^ 2);
        continue;
    end
    % d f2 / d x1 is unbounded at x1 = 0: the gradient is taken at eps there.
    x1 = max(x(1), eps);
    xr = x(2:end);
    g = 1 + 10 * (n - 1) + sum(xr .^ 2 - 10 * cos(4 * pi * xr));
    dg = [0, 2 * xr + 40 * pi * sin(4 * pi * xr)];
    df1 = [1, zeros(1, n - 1)];
    df2 = dg * (1 - sqrt(x1 / g) / 2) - [sqrt(g / x1) / 2, zeros(1, n - 1)];
    % u = (lambda1, lambda2, mu_1..mu_2n); M * u stacks the stationarity
    % residual and the complementarity terms mu_j * c_j.
    M = [df1', df2', -eye(n), eye(n); zeros(2 * n, 2), diag(c)];
    % quadprog takes only a positive definite H: u = s .* v scales the
    % columns of M to unit length, and a small ridge is added.
    s = 1 ./ sqrt(sum(M .^ 2, 1));
    Ms = M .* s;
    v = quadprog(2 * (Ms' * Ms) + 1e-10 * eye(2 * n + 2), ...
                 zeros(2 * n + 2, 1), [], [], [s(1:2), zeros(1, 2 * n)], 1, ...
                 zeros(2 * n + 2, 1), [], [], optimset('Display', 'off'));
    kkterr(k) = sum((Ms * v) .^ 2);
end
end
